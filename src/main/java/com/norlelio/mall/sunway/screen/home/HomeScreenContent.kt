/*
 * Builds the scrolling home screen from state held by the caller, reading each State's value
 * during composition so a change in mall, banners, promotions or sections redraws the screen. Data
 * flows one way: lists and the current mall come in as State, and clicks go out through small
 * handler objects built from the navigator or the view model. From top to bottom it draws a
 * header, a button grid, a banner pager, optional banner-mall and event-mall rows, one row for
 * each supported section kind, and an optional SDG banner. No state is kept here; the scroll
 * position belongs to the caller.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.melviren.sunwaymalls.models.Banner
import com.melviren.sunwaymalls.models.BannerMall
import com.melviren.sunwaymalls.models.EventMall
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Section
import com.melviren.sunwaymalls.models.SectionKindEnum
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.screen.banner_mall.BannerMallRow
import com.norlelio.mall.sunway.screen.contest.ContestRow
import com.norlelio.mall.sunway.screen.event.EventRow
import com.norlelio.mall.sunway.screen.event_mall.EventMallRow
import com.norlelio.mall.sunway.screen.journey.JourneyRow
import com.norlelio.mall.sunway.screen.promotion.PromotionRow
import com.norlelio.mall.sunway.screen.shop.ShopRow
import com.norlelio.mall.sunway.ui.component.HorizontalPager
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Takes State objects rather than their values so each .value is read here, during composition.
 * Compose then recomposes this content whenever any of them changes.
 */
@Composable
fun HomeContent(
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    navigator: DestinationsNavigator,
    isLoggedIn: State<Boolean?>,
    currentMall: State<MallType?>,
    viewModel: HomeViewModel,
    mall: State<Mall?>,
    banners: State<List<Banner>?>,
    bannerMalls: State<List<BannerMall>?>,
    eventMalls: State<List<EventMall>?>,
    sections: State<List<Section>?>,
) {
    // Only the top inset of paddingValues is applied; its bottom, start and end are ignored.
    // Padding comes before verticalScroll, so the inset stays fixed while the content scrolls
    // beneath it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
            .verticalScroll(scrollState)
            .background(barley),
        verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium),
    ) {
        // The header gets a nullable mall type straight from currentMall, so it must cope with
        // null before a mall is chosen. Its handlers are created again on each recomposition from
        // the navigator or the view model.
        HomeHeader(
            type = currentMall.value,
            onClickChangeMall = OpenMallSelectionDialog(viewModel),
            onClickSearch = OpenSearchDialog(navigator),
            onClickInbox = HomeInboxClick(navigator),
        )

        // Amenities and Chat Now send logged-out users to the welcome screen instead.
        HomeButtons(
            selectedMall = mall.value,
            onClickBookAmenities = HomeAmenitiesClick(navigator, isLoggedIn),
            onClickForFamilies = HomeForFamiliesClick(navigator),
            onClickMakanWheel = HomeMatchNMunchClick(navigator),
            onClickChatNow = HomeBrandchatClick(navigator, isLoggedIn),
        )
        // This inner column spaces its children by the large dimension, while the outer column
        // uses medium. The pager and all content rows are therefore further apart than the header
        // and buttons.
        Column(
            verticalArrangement = Arrangement.spacedBy(defaultDimensions.large),
            modifier = Modifier.background(barley),
        ) {
            // A null banner list gives zero pages. Each page reads banners.value again, so it
            // sees the current list.
            HorizontalPager(
                pageCount = banners.value?.size ?: 0,
                content = { page -> HomeBannerSlot(banners, navigator)(page) },
            )

            // The value is read twice, once for this check and once for the row. An empty list
            // counts as absent, so no empty row with only a title is drawn.
            if (!bannerMalls.value.isNullOrEmpty()) {
                BannerMallRow(
                    bannerMalls = bannerMalls.value,
                    onClickBannerMall = HomeBannerMallClick(navigator),
                )
            }

            // Follows the same rule as the banner-mall row. A click opens the event-mall screen.
            if (!eventMalls.value.isNullOrEmpty()) {
                // eventMalls.value is non-empty here, because the check above has just passed.
                EventMallRow(
                    eventMalls = eventMalls.value,
                    onClickEventMall = HomeEventMallClick(navigator),
                )
            }

            // A null section list or a null current mall draws nothing. Kinds without a branch
            // below are skipped, and rows appear in the order the list gives them.
            currentMall.value?.let { type ->
                sections.value?.forEach { section ->
                    when (section.kind) {
                        // type is currentMall's value unwrapped by let, so every row in this when
                        // gets a non-null MallType together with its own section.
                        SectionKindEnum.EVENT -> EventRow(
                            section = section,
                            type = type,
                            onClickEvent = HomeEventClick(navigator),
                            onClickSeeAll = HomeSectionEventListClick(navigator),
                        )

                        SectionKindEnum.PROMOTION -> PromotionRow(
                            section = section,
                            type = type,
                            onClickPromotion = HomePromotionClick(navigator),
                            onClickSeeAll = SectionPromotionListAction(navigator),
                        )

                        SectionKindEnum.CONTEST -> ContestRow(
                            section = section,
                            type = type,
                            onClickContest = ContestClickAction(navigator),
                            onClickSeeAll = ContestListAction(navigator),
                        )

                        SectionKindEnum.JOURNEY -> JourneyRow(
                            section = section,
                            type = type,
                            onClickJourney = JourneyClickAction(navigator),
                            onClickSeeAll = JourneyListAction(navigator),
                        )

                        // A LOCATION section is drawn as a list of shops, and its See All opens
                        // the shop list for that section.
                        SectionKindEnum.LOCATION -> ShopRow(
                            section = section,
                            type = type,
                            onClickShop = ShopClickAction(navigator),
                            onClickSeeAll = HomeSectionShopListClick(navigator),
                        )

                        else -> {}
                    }
                }
            }
        }
        // The outer column's medium spacing is added on both sides of this spacer. The gap before
        // the SDG banner is therefore medium plus small plus medium.
        VerticalSpacer(height = defaultDimensions.small)

        // horizontal banner item
        if (!mall.value?.sdgBanner?.toString().isNullOrEmpty()) {
            // Only the banner's text form is checked. A non-null banner with a null sdgUrl is
            // still drawn, and both values reach SDGItem as nullable.
            SDGItem(mall.value?.sdgBanner, mall.value?.sdgUrl)
        }

        // This spacer is the last child of the outer column and leaves room under the final item.
        VerticalSpacer()
    }
}
