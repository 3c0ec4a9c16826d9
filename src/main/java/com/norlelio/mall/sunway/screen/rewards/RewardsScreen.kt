/*
 * Shows the rewards tab as a pull-to-refresh list: a header with search, fixed buttons, then one
 * row of collectable open vouchers for each mall, in the order the view model gives. Data moves
 * one way. RewardsViewModel's LiveData is observed as Compose state and drawn into the list. User
 * actions go back as refresh() or sortRewardsRow() calls, or as navigation. When the current mall
 * changes, the screen asks the view model to re-sort, and the new sortedMalls value recomposes the
 * rows. Every navigate call goes through a nullable navigator, so nothing navigates when none is
 * passed.
 */
package com.norlelio.mall.sunway.screen.rewards

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.norlelio.mall.sunway.analytics.Analytics
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_crm.models.mallData
import com.norlelio.mall.sunway.screen.destinations.MyCollectedRewardsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.OpenRewardDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.OpenRewardListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SearchDialogDestination
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination
import com.norlelio.mall.sunway.screen.home.SearchKind
import com.norlelio.mall.sunway.screen.reward.OpenRewardListNavArgs
import com.norlelio.mall.sunway.screen.reward.OpenRewardRow
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@RootNavGraph(start = false)
@Destination
@Composable
fun RewardsScreen(
        navigator: DestinationsNavigator? = null
) {
    val viewModel: RewardsViewModel = viewModel()
    // observeAsState yields null until the LiveData first emits, which is why isLoggedIn and
    // isRefreshing are later compared with == true, treating null as false.
    val isLoggedIn by viewModel.isLoggedIn.observeAsState()
    val openVouchers by viewModel.openVouchers.observeAsState()
    val isRefreshing by viewModel.isRefreshing.observeAsState()
    val sortedMalls by viewModel.sortedMalls.observeAsState()
    val currentMall by viewModel.currentMall.observeAsState()

    // Keyed on Unit, so the event is logged once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        Analytics.logRewardsTabViewed()
    }

    // Reruns whenever currentMall changes; while it is null no sort is requested and the previous
    // sortedMalls order stays on screen.
    LaunchedEffect(currentMall) {
        currentMall?.let { viewModel.sortRewardsRow(it) }
    }

    // A new SwipeRefreshState is built on each recomposition from isRefreshing, so the spinner
    // simply mirrors the view model's flag, with null shown as not refreshing.
    Scaffold(containerColor = barley) { contentPadding ->
        SwipeRefresh(state = SwipeRefreshState(isRefreshing == true), onRefresh = {
            viewModel.refresh()
        }) {
            // Only the top inset from the Scaffold is applied; bottom padding is ignored.
            LazyColumn(
                    modifier = Modifier.run { padding(top = contentPadding.calculateTopPadding()) }
            ) {
                item {
                    RewardsHeader(onClickSearch = {
                        navigator?.navigate(SearchDialogDestination(SearchKind.REWARD))
                    })
                    VerticalSpacer()
                    FieldButton(
                            "My Collected Rewards",
                            isClickable = true,
                            onFieldClick = {
                                if (isLoggedIn == true) {
                                    navigator?.navigate(
                                            MyCollectedRewardsScreenDestination
                                    )
                                } else {
                                    // Guests, including the moment before isLoggedIn first emits,
                                    // are sent to the welcome screen instead of their collected
                                    // rewards.
                                    navigator?.navigate(WelcomeScreenDestination)
                                }
                            }
                    )
                    // Shown disabled with an empty click handler, so these two buttons do nothing.
                    FieldButton("Games & Rewards (Coming Soon)", isClickable = true, onFieldClick = {}, isEnabled = false)
                    FieldButton("Submit Receipt (Coming Soon)", isClickable = true, onFieldClick = {}, isEnabled = false)

                    VerticalSpacer(defaultDimensions.small)
                    VerticalSpacer(defaultDimensions.medium)
                }

                sortedMalls?.let { malls ->
                    if (malls.isNotEmpty()) {
                        // For each mall the whole openVouchers map is filtered again, so work
                        // grows as malls times vouchers; for example, 3 malls and 20 vouchers mean
                        // 60 checks per composition of the visible rows.
                        items(malls) { mall ->
                            val vouchers =
                                    openVouchers
                                            ?.values
                                            ?.filter { reward ->
                                                reward.mallData == mall && reward.isCollectable
                                            }
                                            ?: emptyList()
                            // A mall with no collectable match emits an empty item, with neither
                            // row nor spacer. With 12 matches, the row receives the first 8 in map
                            // order, while the see-all destination receives all 12.
                            if (vouchers.isNotEmpty()) {
                                // The row previews at most 8 rewards; "view all" gets the full list
                                OpenRewardRow(
                                        vouchers.take(8),
                                        mall.getMallType(),
                                        onClickReward = {
                                            navigator?.navigate(
                                                    OpenRewardDetailsScreenDestination(it.code)
                                            )
                                        },
                                        onClickSeeAll = {
                                            navigator?.navigate(
                                                    OpenRewardListScreenDestination(
                                                            OpenRewardListNavArgs(
                                                                    mall = mall,
                                                                    openVouchers = vouchers
                                                            )
                                                    )
                                            )
                                        }
                                )
                                VerticalSpacer(defaultDimensions.large)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun RewardsScreenPreview() {
    // Called without a navigator, so every click handler in the preview skips navigation.
    RewardsScreen()
}
