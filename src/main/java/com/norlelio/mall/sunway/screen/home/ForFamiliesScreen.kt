/*
 * Builds the families landing page: a short intro, an image, a row of three shortcut buttons, then
 * one content row for each section the view model supplies. Data comes only from
 * ForFamiliesViewModel LiveData, observed as Compose state, so the page recomposes whenever the
 * view model posts new values. Pulling down calls vm.refresh(), and the spinner follows the view
 * model's isRefreshing value. Each tapped item navigates to its details screen. Each "see all"
 * first logs the section view through AnalyticsHome, then opens the matching list screen for that
 * section's id.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melviren.sunwaymalls.models.SectionKindEnum
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.contest.ContestDetailsNavArgs
import com.norlelio.mall.sunway.screen.contest.ContestRow
import com.norlelio.mall.sunway.screen.destinations.AmenitiesScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.KiddiesScreenDestination
import com.norlelio.mall.sunway.screen.destinations.PromotionDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.PromotionListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopListScreenDestination
import com.norlelio.mall.sunway.screen.event.EventRow
import com.norlelio.mall.sunway.screen.journey.JourneyDetailsNavArgs
import com.norlelio.mall.sunway.screen.journey.JourneyRow
import com.norlelio.mall.sunway.screen.promotion.PromotionRow
import com.norlelio.mall.sunway.screen.shop.ShopRow
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.openTab
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The navigator defaults to null so the preview can call this with no arguments; every navigation
 * call uses ?. and does nothing when it is null.
 */
@Composable
@Destination
fun ForFamiliesScreen(
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same view
    // model and its LiveData survive recomposition.
    val vm = viewModel<ForFamiliesViewModel>()
    // observeAsState(false) gives isRefreshing a starting value; sections, mall and currentMall
    // have none, so they read as null until their LiveData first emits.
    val isRefreshing by vm.isRefreshing.observeAsState(false)
    val sections by vm.sections.observeAsState()
    val mall by vm.mall.observeAsState()
    val currentMall by vm.currentMall.observeAsState()
    // The scroll state is remembered, so the scroll position survives recomposition caused by new
    // section data.
    val scrollState = rememberScrollState()
    // The context is read here during composition because the Autsome click lambda that passes it
    // to openTab runs outside composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    // Only the Scaffold's top padding is applied to the content below; its bottom padding is not
    // used.
    Scaffold(topBar = {
        TopNavigationBar(
            screenTitle = "Families",
            onClickBack = {
                navigator?.navigateUp()
            }
        )
    }, containerColor = barley) { paddingValues ->
        SwipeRefresh(
            state = SwipeRefreshState(isRefreshing),
            onRefresh = {
                vm.refresh()
            },
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            // The whole page is one Column with verticalScroll, so every section row is composed
            // at once rather than lazily as it scrolls into view.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This small spacer and the one below give the intro text and the image their
                // gaps.
                VerticalSpacer(defaultDimensions.small)
                CustomText(
                    text = "Save time, book family-friendly amenities and browse for family deals, right here.",
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium)
                )
                VerticalSpacer(defaultDimensions.small)
                // The image has no size modifier, so it is laid out at the painter's own size.
                Image(
                    painter = painterResource(R.drawable.im_family),
                    contentDescription = "Family image"
                )
                VerticalSpacer()
                // spacedBy(large) adds a gap only between children that emit layout, so a skipped
                // section kind adds no empty gap.
                Column(
                    modifier = Modifier.background(barley),
                    verticalArrangement = Arrangement.spacedBy(defaultDimensions.large),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The Row centers the three buttons across the full width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The mall id is read from Repository.currentMall when the button is
                        // tapped, not from the observed state; if there is no mall or no mall
                        // data, the destination receives null.
                        ShortcutButton(R.drawable.ic_book_amenities, "Book\nAmenities", 4f) {
                            navigator?.navigate(
                                AmenitiesScreenDestination(
                                    Repository.currentMall.value?.getMallData()?.id
                                )
                            )
                        }
                        // The Kiddies destination takes no arguments.
                        ShortcutButton(R.drawable.ic_kiddies_club, "Kiddie\nClub", 4f) {
                            navigator?.navigate(KiddiesScreenDestination)
                        }
                        // Each read of mall inside this lambda reads the state's value at tap
                        // time. The tab opens only when autsomeUrl is non-null and its string form
                        // is non-empty. Otherwise the tap does nothing.
                        ShortcutButton(R.drawable.ic_autsome, "Autsome\nSpecials", 4f) {
                            if (mall?.autsomeUrl != null && mall?.autsomeUrl?.toString() != "") {
                                mall?.autsomeUrl?.let {
                                    openTab(context, it.toString())
                                }
                            }
                        }
                    }

                    // While sections or currentMall is null, nothing renders below the shortcut
                    // row. Sections keep the list's order. Any kind other than the five handled here is skipped
                    // without a placeholder.
                    sections?.let { sections ->
                        sections.forEach { section ->
                            val currentMall = currentMall ?: return@forEach
                            // The kind selects which row composable renders the section. Every
                            // branch passes the section and the non-null currentMall, and every
                            // branch follows the same pattern: the item tap navigates to details,
                            // and "see all" logs and then navigates by section id.
                            when (section.kind) {
                                // Events navigate to details by event id. The "see all" lambda
                                // receives the section as it, logs it together with the
                                // repository's current mall data, and then opens the event list
                                // for it.id.
                                SectionKindEnum.EVENT ->
                                    EventRow(section,
                                        currentMall,
                                        onClickEvent = { event ->
                                            navigator?.navigate(EventDetailsScreenDestination(event.id))
                                        }, onClickSeeAll = {
                                            AnalyticsHome.logSectionViewed(
                                                Repository.currentMall.value?.getMallData(),
                                                it
                                            )
                                            navigator?.navigate(
                                                EventListScreenDestination(
                                                    it.id
                                                )
                                            )
                                        }
                                    )
                                // Promotions navigate by promotion id. The list screen receives
                                // the section id through the named sectionId argument.
                                SectionKindEnum.PROMOTION ->
                                    PromotionRow(section, currentMall,
                                        onClickPromotion = { promotion ->
                                            navigator?.navigate(
                                                PromotionDetailsScreenDestination(
                                                    promotion.id
                                                )
                                            )
                                        }, onClickSeeAll = {
                                            AnalyticsHome.logSectionViewed(
                                                Repository.currentMall.value?.getMallData(),
                                                it
                                            )
                                            navigator?.navigate(
                                                PromotionListScreenDestination(
                                                    sectionId = it.id
                                                )
                                            )
                                        }
                                    )
                                // Unlike events and promotions, a contest tap passes the whole
                                // contest object wrapped in ContestDetailsNavArgs, not just an id.
                                // currentMall goes in through the parameter named type.
                                SectionKindEnum.CONTEST -> ContestRow(
                                    section = section,
                                    type = currentMall,
                                    onClickContest = { contest ->
                                        navigator?.navigate(
                                            ContestDetailsScreenDestination(
                                                ContestDetailsNavArgs(contest = contest)
                                            )
                                        )
                                    },
                                    onClickSeeAll = {
                                        AnalyticsHome.logSectionViewed(
                                            Repository.currentMall.value?.getMallData(),
                                            it
                                        )
                                        navigator?.navigate(ContestListScreenDestination(it.id))
                                    })
                                // Journeys follow the contest pattern: the whole journey object is
                                // passed through JourneyDetailsNavArgs, and the list screen is
                                // opened with the section id.
                                SectionKindEnum.JOURNEY -> JourneyRow(
                                    section = section,
                                    type = currentMall,
                                    onClickJourney = { journey ->
                                        navigator?.navigate(
                                            JourneyDetailsScreenDestination(
                                                JourneyDetailsNavArgs(journey = journey)
                                            )
                                        )
                                    },
                                    onClickSeeAll = {
                                        AnalyticsHome.logSectionViewed(
                                            Repository.currentMall.value?.getMallData(),
                                            it
                                        )
                                        navigator?.navigate(JourneyListScreenDestination(sectionId = it.id))
                                    })
                                // LOCATION sections render as shop rows. Details open by shop id,
                                // and the list opens with the section id.
                                SectionKindEnum.LOCATION -> ShopRow(
                                    section = section,
                                    type = currentMall,
                                    onClickShop = { shop ->
                                        navigator?.navigate(ShopDetailsScreenDestination(shop.id))
                                    },
                                    onClickSeeAll = {
                                        AnalyticsHome.logSectionViewed(
                                            Repository.currentMall.value?.getMallData(),
                                            it
                                        )
                                        navigator?.navigate(ShopListScreenDestination(sectionId = it.id))
                                    })
                                else -> {}
                            }
                        }
                    }
                }
                // This trailing spacer sits inside the scrolling Column, so it adds space after
                // the last section once the user scrolls to the end.
                VerticalSpacer()
            }
        }
    }
}

/**
 * The preview composes the real screen with no navigator, so it still obtains ForFamiliesViewModel
 * through viewModel() and no button navigates.
 */
@Preview
@Composable
fun ForFamiliesScreenPreview() {

    // Called with the default null navigator, so every click in the preview is a no-op apart from
    // the Autsome tab, which does not depend on the navigator.
    ForFamiliesScreen()
}
