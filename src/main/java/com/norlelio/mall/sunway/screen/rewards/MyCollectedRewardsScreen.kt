/*
 * Shows the user's collected rewards in two tabs, Active and Used & Expired, and each tab has its
 * own mall filter and scroll position. The composable observes mall, voucher, tab-index and
 * per-tab selection LiveData from MyCollectedRewardsViewModel. Clicks on a tab, the "all" option
 * or a mall write back into that same LiveData, so the screen recomposes from the view model's
 * state. Tapping a reward opens its details screen, with the reward wrapped in
 * CollectedRewardNavArgs.
 */
package com.norlelio.mall.sunway.screen.rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.data.manager_crm.models.isActive
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.CollectedRewardDetailsScreenDestination
import com.norlelio.mall.sunway.screen.reward.CollectedRewardNavArgs
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Composable
fun MyCollectedRewardsScreen(
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the tab and
    // filter selections outlive recomposition.
    val model = viewModel<MyCollectedRewardsViewModel>()
    val mallsState = model.malls.observeAsState()
    val selectedMallsActiveState = model.selectedMallsActive.observeAsState()
    val selectedMallsUsedExpiredState = model.selectedMallsUsedExpired.observeAsState()
    val collectedVouchersState = model.collectedVouchers.observeAsState()
    // The initial 0 lets the first composition open the Active tab before tabIndex has emitted.
    val tabIndexState = model.tabIndex.observeAsState(0)
    // Both list states are remembered here, outside the when branches, so each tab keeps its own
    // scroll position when the user switches tabs.
    val activeScrollState = rememberLazyListState()
    val usedExpiredScrollState = rememberLazyListState()
    val subTabs = listOf("Active", "Used & Expired")

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "My Collected Rewards",
                onClickBack = { navigator?.navigateUp() }
            )
        },
        containerColor = barley
    ) {
        Column(modifier = Modifier.padding(top = it.calculateTopPadding())) {
            // This assumes tabIndex never holds null; the 0 default only covers the time before
            // the first emission.
            val tabIndexValue = tabIndexState.value!!
            TabRow(tabIndexValue) {
                subTabs.forEachIndexed { index, text ->
                    Tab(
                        selected = tabIndexValue == index,
                        onClick = {
                            model.tabIndex.value = index
                        },
                        text = {
                            CustomText(text = text)
                        }
                    )
                }
            }

            // An index other than 0 or 1 shows the tab row with no list under it.
            when(tabIndexValue) {
                // Mall chips are the map's values whose isListing is true, and a null isListing
                // counts as not listed. The reward list keeps only vouchers where isActive() is
                // true.
                0 -> CollectedRewardsList(
                    isActive = true,
                    malls = mallsState.value?.values?.filter { mall -> mall.isListing == true }.orEmpty(),
                    selectedMalls = selectedMallsActiveState.value,
                    scrollState = activeScrollState,
                    collectedRewards = collectedVouchersState.value?.filter { it.isActive() }.orEmpty(),
                    onClickCollectedReward = {
                        navigator?.navigate(CollectedRewardDetailsScreenDestination(CollectedRewardNavArgs(it)))
                    },
                    onClickAll = {
                        model.selectedMallsActive.value = emptyList()
                    },
                    onClickMall = {
                        model.selectedMallsActive.value = if(selectedMallsActiveState.value?.contains(it) == true) {
                            // Clicking a selected mall removes it, so [A, B] clicked on B becomes
                            // [A]. If the selection is null, both branches yield null and nothing
                            // changes until "all" sets an empty list.
                            selectedMallsActiveState.value?.filter { mall -> mall != it }
                        } else {
                            // Clicking an unselected mall appends it, so [A] clicked on C becomes
                            // [A, C].
                            selectedMallsActiveState.value?.plus(it)
                        }
                    }
                )
                // This is the complement of the Active filter, so each voucher appears on exactly
                // one tab.
                1 -> CollectedRewardsList(
                    isActive = false,
                    malls = mallsState.value?.values?.filter { mall -> mall.isListing == true }.orEmpty(),
                    selectedMalls = selectedMallsUsedExpiredState.value,
                    scrollState = usedExpiredScrollState,
                    collectedRewards = collectedVouchersState.value?.filter { !it.isActive() }.orEmpty(),
                    onClickCollectedReward = {
                        navigator?.navigate(CollectedRewardDetailsScreenDestination(CollectedRewardNavArgs(it)))
                    },
                    onClickAll = {
                        model.selectedMallsUsedExpired.value = emptyList()
                    },
                    onClickMall = {
                        model.selectedMallsUsedExpired.value = if(selectedMallsUsedExpiredState.value?.contains(it) == true) {
                            // This uses the same toggle as the Active tab, but against the
                            // separate Used & Expired selection, so one tab's filter never affects
                            // the other.
                            selectedMallsUsedExpiredState.value?.filter { mall -> mall != it }
                        } else {
                            selectedMallsUsedExpiredState.value?.plus(it)
                        }
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun MyCollectedRewardsScreenPreview() {
    // No navigator is passed here, so back and reward clicks do nothing through the safe calls.
    MyCollectedRewardsScreen()
}
