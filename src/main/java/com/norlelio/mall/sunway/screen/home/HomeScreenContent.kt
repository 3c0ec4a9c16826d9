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
 * Holds State objects rather than their values so each .value is read inside invoke, during
 * composition. Compose then recomposes this content whenever any of them changes.
 */
private class HomeScreenContent(
    private val paddingValues: PaddingValues,
    private val scrollState: ScrollState,
    private val navigator: DestinationsNavigator,
    private val dirty: Int,
    private val isLoggedIn: State<Boolean>,
    private val currentMall: State<MallType?>,
    private val viewModel: HomeViewModel,
    private val mall: State<Mall?>,
    private val banners: State<List<Banner>?>,
    private val bannerMalls: State<List<BannerMall>?>,
    private val eventMalls: State<List<EventMall>?>,
    private val sections: State<List<Section>?>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Only the top inset from paddingValues is applied; no bottom padding is taken from it
        // here.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(scrollState)
                .background(barley),
            verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium),
        ) {
            HomeHeader(
                currentMall = currentMall.value,
                onMallSelected = viewModel::onMallSelected,
                onSearch = { navigator.navigate(direction = ShopsScreenNavGraph) },
                onProfile = { navigator.navigate(direction = ProfileScreenNavGraph) },
            )

            // The login click does nothing when the user is already logged in.
            HomeButtons(
                mall = mall.value,
                onLoginClick = { if (!isLoggedIn.value) navigator.navigate(direction = LoginScreenNavGraph) },
                onButtonTwo = { navigator.navigate(direction = PointsScreenNavGraph) },
                onButtonThree = { navigator.navigate(direction = WalletScreenNavGraph) },
                onButtonFour = {
                    if (isLoggedIn.value) {
                        // Scan-to-claim is opened only for a logged-in user; everyone else is sent
                        // to login instead.
                        navigator.navigate(direction = ScanToClaimScreenNavGraph)
                    } else {
                        navigator.navigate(direction = LoginScreenNavGraph)
                    }
                },
            )
            // Items inside this column are spaced by the large dimension, while the outer column
            // uses medium.
            Column(
                verticalArrangement = Arrangement.spacedBy(defaultDimensions.large),
                modifier = Modifier.background(barley),
            ) {
                // A null banner list gives zero pages. The page lambda reads banners.value again,
                // so each page sees the current list.
                HorizontalPager(
                    pages = banners.value?.size ?: 0,
                    pageContent = { page ->
                        HomeScreenBannerPage(page = page, banners = banners.value, navigator = navigator)
                    },
                )

                // Null and empty lists both hide the row, so no empty strip takes a spacedBy gap.
                if (!bannerMalls.value.isNullOrEmpty()) {
                    BannerMallRow(
                        bannerMalls = bannerMalls.value,
                        onBannerMallClick = { navigator.navigate(direction = ShopListScreenNavGraph(categoryId = it.id)) },
                    )
                }

                // Follows the same rule as the banner-mall row. A click opens the shop list
                // filtered by the clicked item's id as the category.
                if (!eventMalls.value.isNullOrEmpty()) {
                    EventMallRow(
                        eventMalls = eventMalls.value,
                        onBannerMallClick = { navigator.navigate(direction = ShopListScreenNavGraph(categoryId = it.id)) },
                    )
                }

                // A null section list draws nothing. Kinds without a branch below are skipped, and
                // rows appear in the order the list gives them.
                sections.value?.forEach { section ->
                    when (section.kind) {
                        SectionKindEnum.EVENT -> EventRow(
                            section = section,
                            currentMall = currentMall.value,
                            onAction = { navigator.navigate(direction = EventScreenNavGraph) },
                            onEventClick = { event ->
                                navigator.navigate(direction = EventDetailScreenNavGraph(id = event))
                            },
                        )

                        SectionKindEnum.PROMOTION -> PromotionRow(
                            section = section,
                            currentMall = currentMall.value,
                            onAction = { navigator.navigate(direction = PromotionScreenNavGraph) },
                            onPromotionClick = { id ->
                                navigator.navigate(direction = PromotionDetailScreenNavGraph(id = id))
                            },
                        )

                        SectionKindEnum.CONTEST -> ContestRow(
                            section = section,
                            currentMall = currentMall.value,
                            onAction = { navigator.navigate(direction = ContestScreenNavGraph) },
                            onContestClick = { id ->
                                navigator.navigate(
                                    direction = ContestDetailScreenNavGraph(
                                        id = id,
                                    ),
                                )
                            },
                        )

                        SectionKindEnum.JOURNEY -> JourneyRow(
                            section = section,
                            currentMall = currentMall.value,
                            onAction = { navigator.navigate(direction = JourneyScreenNavGraph) },
                            onJourneyClick = { id ->
                                navigator.navigate(direction = JourneyDetailScreenNavGraph(id = id))
                            },
                        )

                        SectionKindEnum.LOCATION -> ShopRow(
                            section = section,
                            currentMall = currentMall.value,
                            onAction = { navigator.navigate(direction = ShopsScreenNavGraph) },
                            onShopClick = { id ->
                                navigator.navigate(direction = ShopDetailScreenNavGraph(id = id))
                            },
                        )

                        else -> {}
                    }
                }
            }
            // This spacer adds to the outer medium spacedBy gap, so the space here is medium plus
            // small.
            VerticalSpacer(size = defaultDimensions.small)

            // horizontal banner item
            if (!mall.value?.sdgBanner?.toString().isNullOrEmpty()) {
                // Reached only when mall, its sdgBanner and that banner's text are all present and
                // non-empty. sdgUrl may still be null here.
                SDGItem(mall.value?.sdgBanner, mall.value?.sdgUrl)
            }

            VerticalSpacer()
        }
    }
}
