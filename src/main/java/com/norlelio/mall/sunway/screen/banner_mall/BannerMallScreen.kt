/*
 * Shows one banner-mall entry as a header image, date and title, followed by a list of the banners
 * it contains. A BannerMallViewModel is built through BannerMallFactory from the entry id and
 * exposes the entry as LiveData. The screen observes that LiveData as Compose state, so it
 * recomposes once data arrives. A one-time effect logs an analytics view for the current mall and
 * entry. Tapping a banner opens either the detail screen of its first linked object or the
 * banner's own details.
 */
package com.norlelio.mall.sunway.screen.banner_mall

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.livedata.observeAsState
import com.melviren.sunwaymalls.models.Banner
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.BannerEnum
import com.norlelio.mall.sunway.data.manager_cms.models.bannersObj
import com.norlelio.mall.sunway.data.manager_cms.models.contestsObj
import com.norlelio.mall.sunway.data.manager_cms.models.eventsObj
import com.norlelio.mall.sunway.data.manager_cms.models.formattedDate
import com.norlelio.mall.sunway.data.manager_cms.models.journeysObj
import com.norlelio.mall.sunway.data.manager_cms.models.promotionsObj
import com.norlelio.mall.sunway.data.manager_cms.models.redirectKind
import com.norlelio.mall.sunway.data.manager_cms.models.shopsObj
import com.norlelio.mall.sunway.data.manager_cms.models.isRedirect
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.banner.BannerListItem
import com.norlelio.mall.sunway.screen.contest.ContestDetailsNavArgs
import com.norlelio.mall.sunway.screen.destinations.BannerDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.PromotionDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.screen.event_mall.EventMallScreen
import com.norlelio.mall.sunway.screen.journey.JourneyDetailsNavArgs
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.shapes
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Both parameters default to null so the destination can be created without arguments. When the
 * navigator is null, the safe calls below skip every navigation, so back and banner taps do
 * nothing.
 */
@SuppressLint("UnrememberedMutableState", "MutableCollectionMutableState")
@DialogNavGraph
@Destination
@Composable
fun BannerMallScreen(
    bannerMallId: Int? = null, //set default to null
    navigator: DestinationsNavigator? = null
) {

    // A new factory is built on every recomposition. viewModel() only uses it when no
    // BannerMallViewModel exists yet for the current owner, so the id from the first composition
    // decides which entry is loaded.
    val factory = BannerMallFactory(bannerMallId)

    val viewModel: BannerMallViewModel = viewModel(factory = factory)
    // Until the LiveData holds a value this is null, and the layout below shows "---" placeholders
    // and no banner rows.
    val bannerMall by viewModel.bannerMall.observeAsState()

    //#region Analytics
    LaunchedEffect(Unit) {

        // The effect is keyed on Unit, so it runs once each time the screen enters composition. It
        // reads whatever bannerMall holds at that moment, which can still be null if the view
        // model has not published the entry yet.
        AnalyticsHome.logBannerMallsViewed(
            mall = Repository.currentMall.value?.getMallData(),
            banner = bannerMall
        )
    }

    //#endregion

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Sunway Malls",
                onClickBack = {
                    navigator?.navigateUp()
                }
            )
        },
        containerColor = barley
    ) {
        // Only the scaffold's top inset is applied, which pushes the content below the top bar.
        // Side padding comes from the theme's medium dimension.
        Column(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .padding(horizontal = defaultDimensions.medium),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            // The first lazy item is the header and every following item is one banner. All items
            // are separated by the medium spacing, with matching padding after the last one.
            LazyColumn(
                contentPadding = PaddingValues(bottom = defaultDimensions.medium),
                verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium)
            ) {
                // Header block for the entry itself: image, date and title stacked from the top.
                item {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // aspectRatio(2.0f) makes the height half the width, so a 360dp-wide
                        // column gives a 180dp-tall image. Calling toString() on a null image
                        // yields the text "null", which is what the loader receives while nothing
                        // is loaded.
                        CustomAsyncImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(2.0f)
                                .clip(shapes.medium),
                            model = bannerMall?.image.toString(),
                            contentDescription = bannerMall?.title,
                            contentScale = ContentScale.FillWidth
                        )
                        VerticalSpacer()
                        // formattedDate is read from the loaded entry. "---" stands in until that
                        // entry exists or when the date is null.
                        CustomText(
                            text = bannerMall?.formattedDate ?: "---",
                            textStyle = Font.subtext()
                        )
                        VerticalSpacer()
                        // The title uses the h3 style and falls back to "---" like the date.
                        CustomText(
                            text = bannerMall?.title ?: "---",
                            textStyle = Font.h3()
                        )
                    }
                }

                // orEmpty() turns a missing entry or a null banner list into an empty list, so
                // items() below emits zero rows instead of failing.
                val banners = bannerMall?.bannersObj.orEmpty()
                // With key = null the rows are keyed by position. A banner that moves in the list
                // is therefore treated as a different item.
                items(banners.size, key = null) { index ->
                    val banner = banners[index]
                    BannerListItem(
                        banner = banner,
                        onClick = { clickedBanner: Banner ->
                            if (clickedBanner.isRedirect) {
                                // Only banners flagged as redirects reach this branch. Each
                                // handled kind takes just the first linked object of that kind,
                                // and an empty list leaves the tap without effect. Any kind
                                // without a branch falls into the empty else, so it also does
                                // nothing.
                                when (clickedBanner.redirectKind) {
                                    // Event targets are passed by id, so the event screen loads
                                    // the event itself.
                                    BannerEnum.EVENT -> {
                                        val event =
                                            clickedBanner.eventsObj.firstOrNull()
                                        event?.let { event ->
                                            val action =
                                                EventDetailsScreenDestination(eventId = event.id)
                                            navigator?.navigate(action)
                                        }
                                    }

                                    // Promotions, like events and shops, navigate with the id
                                    // only.
                                    BannerEnum.PROMOTION -> {
                                        val promotion =
                                            clickedBanner.promotionsObj.firstOrNull()
                                        promotion?.let { promotion ->
                                            val action =
                                                PromotionDetailsScreenDestination(
                                                    promotionId = promotion.id
                                                )
                                            navigator?.navigate(action)
                                        }
                                    }

                                    // Contests are handed over whole inside ContestDetailsNavArgs
                                    // rather than by id.
                                    BannerEnum.CONTEST -> {
                                        val contest =
                                            clickedBanner.contestsObj.firstOrNull()
                                        contest?.let { contest ->
                                            val action =
                                                ContestDetailsScreenDestination(
                                                    args = ContestDetailsNavArgs(contest = contest)
                                                )
                                            navigator?.navigate(action)
                                        }
                                    }

                                    // Journeys are also passed as a whole object, wrapped in
                                    // JourneyDetailsNavArgs.
                                    BannerEnum.JOURNEY -> {
                                        val journey =
                                            clickedBanner.journeysObj.firstOrNull()
                                        journey?.let { journey ->
                                            val action =
                                                JourneyDetailsScreenDestination(
                                                    args = JourneyDetailsNavArgs(journey = journey)
                                                )
                                            navigator?.navigate(action)
                                        }
                                    }

                                    // The first linked shop is opened by its id. The local name
                                    // differs from the list it comes from.
                                    BannerEnum.SHOP -> {
                                        val location =
                                            clickedBanner.shopsObj.firstOrNull()
                                        location?.let { location ->
                                            val action =
                                                ShopDetailsScreenDestination(shopId = location.id)
                                            navigator?.navigate(action)
                                        }
                                    }

                                    else -> {}
                                }
                            } else {
                                // Banners that are not redirects open their own detail screen,
                                // keyed by the banner id.
                                val action =
                                    BannerDetailsScreenDestination(bannerId = clickedBanner.id)
                                navigator?.navigate(action)
                            }
                        }
                    )
                }

            }

        }
    }

}

/**
 * Calls EventMallScreen with all of its default arguments.
 */
@Composable
fun EventMallScreenPreview() {
    EventMallScreen()
}
