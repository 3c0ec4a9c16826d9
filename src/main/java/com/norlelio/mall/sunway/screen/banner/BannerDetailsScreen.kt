/*
 * Shows one campaign banner as a scrolling page: its image, date and title, a link to its mall,
 * its description, and then up to five sections of linked events, journeys, contests, promotions
 * and shops. A BannerDetailsViewModel, built by BannerDetailsFactory for the given id, exposes the
 * banner as LiveData. The composable observes it as state, so each new value recomposes the whole
 * page. Until a banner arrives, the text fields show "---" and every linked section stays hidden.
 * All taps go through the optional DestinationsNavigator, and each section's "see all" hands the
 * same bannerId to its list screen.
 */
package com.norlelio.mall.sunway.screen.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.contestsObj
import com.norlelio.mall.sunway.data.manager_cms.models.eventsObj
import com.norlelio.mall.sunway.data.manager_cms.models.formattedDate
import com.norlelio.mall.sunway.data.manager_cms.models.journeysObj
import com.norlelio.mall.sunway.data.manager_cms.models.mallObj
import com.norlelio.mall.sunway.data.manager_cms.models.mallType
import com.norlelio.mall.sunway.data.manager_cms.models.promotionsObj
import com.norlelio.mall.sunway.data.manager_cms.models.shopsObj
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.contest.ContestDetailsNavArgs
import com.norlelio.mall.sunway.screen.contest.ContestSeeAll
import com.norlelio.mall.sunway.screen.destinations.AboutMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.PromotionDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.PromotionListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopListScreenDestination
import com.norlelio.mall.sunway.screen.event.EventSeeAll
import com.norlelio.mall.sunway.screen.journey.JourneyDetailsNavArgs
import com.norlelio.mall.sunway.screen.journey.JourneySeeAll
import com.norlelio.mall.sunway.screen.promotion.PromotionSeeAll
import com.norlelio.mall.sunway.screen.shop.ShopSeeAll
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomLongText
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Entry point for the banner destination. bannerId is the only key used to load data, and it is
 * also forwarded to every list screen. The navigator defaults to null so the screen can render
 * without navigation; with a null navigator, every back, mall and section tap does nothing.
 */
@DialogNavGraph
@Composable
fun BannerDetailsScreen(
    bannerId: Int,
    navigator: DestinationsNavigator? = null
) {
    // A new factory object is built on every recomposition. viewModel() uses a factory only when
    // it has to create the view model, so later recompositions get back the stored instance and do
    // not reload the banner.
    val factory = BannerDetailsFactory(bannerId)
    val viewModel: BannerDetailsViewModel = viewModel(factory = factory)
    // observeAsState starts as null until the LiveData emits. That is why every read below goes
    // through data.value? and falls back to "---" or a hidden section.
    val data = viewModel.banner.observeAsState()
    val currentMall = viewModel.currentMall.observeAsState()
    // The scroll position is remembered across recompositions, so a later banner emission does not
    // jump the page back to the top.
    val scrollState = rememberScrollState()
    // Keyed on whether the banner has loaded, so this reruns once when the banner arrives and
    // logs only when a banner is present. The mall comes from Repository.currentMall, not from
    // viewModel.currentMall.
    LaunchedEffect(data.value != null) {
        AnalyticsHome.logBannerViewed(Repository.currentMall.value?.getMallData(), data.value)
    }
    // The top inset is applied as padding on the scrolling column. The bottom inset is added as a
    // spacer at the very end instead, so the last section can scroll clear of the bottom bar
    // rather than being cut off by it.
    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Campaign Details",
                onClickBack = { navigator?.navigateUp() }
            )
        },
        containerColor = barley
    ) { it: PaddingValues ->
        Column(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image, date and title share one padded column so they line up with the text
            // sections further down.
            Column(
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // aspectRatio(2f) makes the height half the width; for example, a 360dp-wide slot
                // gives a 180dp-tall image. FillWidth scales the picture to that width, so a
                // taller source is cropped vertically.
                CustomAsyncImage(
                    modifier = Modifier
                        .aspectRatio(2f),
                    model = data.value?.image.toString(),
                    contentDescription = data.value?.title,
                    contentScale = ContentScale.FillWidth
                )
                VerticalSpacer()
                // formattedDate is an extension property on the banner model. The "---" fallback
                // covers both a banner that has not loaded and a date that resolves to null.
                CustomText(
                    text = data.value?.formattedDate ?: "---",
                    textStyle = Font.subtext()
                )
                VerticalSpacer()
                // The title uses the larger h3 style and has the same "---" fallback. Its value is
                // also passed as the image's content description.
                CustomText(
                    text = data.value?.title ?: "---",
                    textStyle = Font.h3()
                )
                VerticalSpacer()
            }
            // This sits outside the padded columns, so it spans the full width. Tapping does
            // nothing when the banner or its mallType is null. Only the mall code (the enum's value)
            // is passed to the destination.
            FieldButton(
                title = data.value?.mallObj?.title ?: "---",
                isClickable = true,
                leadingIconResId = R.drawable.ic_location,
                onFieldClick = {
                    data.value?.mallType?.let { mallType ->
                        navigator?.navigate(
                            AboutMallScreenDestination(
                                mallCode = mallType.value
                            )
                        )
                    }
                }
            )
            // The divider is wrapped in a padded Box because the FieldButton above is full-width.
            // This gives the divider the same horizontal inset as the columns around it.
            Box(
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium),
                contentAlignment = Alignment.TopStart
            ) {
                HorizontalDivider()
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacer()
                // CustomLongText gets the raw description string, or "---" while the banner is
                // loading or has no description.
                CustomLongText(data.value?.description ?: "---")
                VerticalSpacer()
                HorizontalDivider()
                VerticalSpacer()
                // isNullOrEmpty().not() is true only when the list exists and has at least one
                // item. For example, a null banner or eventsObj = [] hides the section, while a
                // list with one event shows it. The four sections below follow the same rule.
                if (data.value?.eventsObj.isNullOrEmpty().not()) {
                    // Events navigate to their details screen by id only, so that screen has to
                    // look the event up itself.
                    EventSeeAll(
                        events = data.value?.eventsObj,
                        onClickEvent = {
                            navigator?.navigate(
                                EventDetailsScreenDestination(
                                    eventId = it.id
                                )
                            )
                        },
                        onClickSeeAll = {
                            navigator?.navigate(
                                EventListScreenDestination(
                                    bannerId = bannerId
                                )
                            )
                        }
                    )
                    // This larger gap sits inside the if block, so a hidden section leaves no
                    // empty space behind it.
                    VerticalSpacer(height = defaultDimensions.large)
                }
                if (data.value?.journeysObj.isNullOrEmpty().not()) {
                    // Unlike events, journeys pass the whole tapped object through
                    // JourneyDetailsNavArgs. The details screen therefore shows the data held by
                    // this banner instead of looking it up by id.
                    JourneySeeAll(
                        journeys = data.value?.journeysObj,
                        onClickJourney = {
                            navigator?.navigate(
                                JourneyDetailsScreenDestination(
                                    args = JourneyDetailsNavArgs(journey = it)
                                )

                            )
                        },
                        onClickSeeAll = {
                            navigator?.navigate(
                                JourneyListScreenDestination(
                                    bannerId = bannerId
                                )
                            )
                        }
                    )
                    VerticalSpacer(height = defaultDimensions.large)
                }
                if (data.value?.contestsObj.isNullOrEmpty().not()) {
                    // Contests, like journeys, hand the complete contest object to the details
                    // screen through ContestDetailsNavArgs.
                    ContestSeeAll(
                        contests = data.value?.contestsObj,
                        onClickContest = {
                            navigator?.navigate(
                                ContestDetailsScreenDestination(args = ContestDetailsNavArgs(
                                    contest = it
                                ))
                            )
                        },
                        onClickSeeAll = {
                            navigator?.navigate(
                                ContestListScreenDestination(
                                    bannerId = bannerId,
                                )
                            )
                        }
                    )
                    VerticalSpacer(height = defaultDimensions.large)
                }
                if (data.value?.promotionsObj.isNullOrEmpty().not()) {
                    // Promotions go back to passing only an id. The "see all" list is still scoped
                    // by this banner's bannerId, not by anything on the promotion.
                    PromotionSeeAll(
                        promotions = data.value?.promotionsObj,
                        onClickPromotion = {
                            navigator?.navigate(
                                PromotionDetailsScreenDestination(
                                    promotionId = it.id
                                )
                            )
                        },
                        onClickSeeAll = {
                            navigator?.navigate(
                                PromotionListScreenDestination(
                                    bannerId = bannerId,
                                )
                            )
                        }
                    )
                    VerticalSpacer(height = defaultDimensions.large)
                }
                if (data.value?.shopsObj.isNullOrEmpty().not()) {
                    // Shops navigate to their details screen by id. The list destination again
                    // receives bannerId, so it shows the shops for this banner rather than a
                    // general listing.
                    ShopSeeAll(
                        shops = data.value?.shopsObj,
                        onClickShop = {
                            navigator?.navigate(
                                ShopDetailsScreenDestination(
                                    shopId = it.id
                                )
                            )
                        },
                        onClickSeeAll = {
                            navigator?.navigate(
                                ShopListScreenDestination(
                                    bannerId = bannerId
                                )
                            )
                        }
                    )
                    VerticalSpacer(height = defaultDimensions.large)
                }
                // A fixed medium gap at the end of the content, added before the Scaffold's bottom
                // inset.
                VerticalSpacer(defaultDimensions.medium)
                // it is the Scaffold's PaddingValues here, not a list item. This spacer gives the
                // scrollable content its bottom inset.
                VerticalSpacer(height = it.calculateBottomPadding())
            }
        }
    }
}

/**
 * Renders the screen with bannerId 1 and no navigator. The preview therefore builds the real view
 * model through the factory, and all of its click handlers do nothing.
 */
@Preview
@Composable
fun BannerDetailsScreenPreview() {
    BannerDetailsScreen(
        bannerId = 1
    )
}
