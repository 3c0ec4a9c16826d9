/*
 * Renders the collected-rewards tab: a row of mall filter buttons above a pull-to-refresh area
 * that lists the caller's collected vouchers, narrowed to the selected malls. Filtering runs here
 * on every recomposition, using the vouchers and selection passed in. The refresh spinner state
 * and the refresh action come from CollectedRewardsListViewModel. Reward and filter clicks are
 * handed to the caller's lambdas, so the caller holds the selection and the voucher list. When
 * nothing is left after filtering, a centred scrollable message takes the list's place.
 */
package com.norlelio.mall.sunway.screen.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melviren.sunwaymalls.models.CollectedVoucher
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.screen.reward.CollectedRewardItemList
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.getScreenWidth

@Composable
fun CollectedRewardsList(
    isActive: Boolean,
    malls: List<Mall>?,
    selectedMalls: List<Mall>?,
    scrollState: LazyListState,
    collectedRewards: List<CollectedVoucher>,
    onClickCollectedReward: (CollectedVoucher) -> Unit,
    onClickAll: () -> Unit,
    onClickMall: (Mall) -> Unit
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same view
    // model and its refresh state survive recomposition.
    val vm = viewModel<CollectedRewardsListViewModel>()
    val isRefreshing by vm.isRefreshing.observeAsState()
    val vouchersScrollState = rememberScrollState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VerticalSpacer()
        // scrollState is given to the filter buttons only; the reward LazyColumn below keeps its
        // own default list state.
        MallFilterButtons(
            malls,
            selectedMalls,
            scrollState,
            onClickMall = onClickMall,
            onClickAll = onClickAll
        )
        // Only an explicitly empty selection shows every reward; otherwise keep rewards of the selected malls
        val rewards = if (selectedMalls?.isEmpty() != true) {
            // A voucher matches when its mallEntity equals some selected mall's ascentisCode, e.g.
            // selected codes [A, B] keep vouchers whose mallEntity is A or B. A null selectedMalls
            // also takes this branch, and with a null code list nothing matches, so the empty
            // message shows.
            collectedRewards.filter { voucher ->
                val selectedMallsCode = selectedMalls?.map { it.ascentisCode }

                selectedMallsCode?.contains(voucher.mallEntity) == true
            }
        } else collectedRewards
        // isRefreshing is null until the LiveData first emits and then counts as not refreshing. A
        // pull calls getRewards on the view model, but the list shown here is read only from
        // collectedRewards, so new data reaches the screen through that parameter.
        SwipeRefresh(
            state = SwipeRefreshState(isRefreshing == true),
            onRefresh = { vm.getRewards() }
        ) {
            if (rewards.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    VerticalSpacer(height = defaultDimensions.medium)
                    LazyColumn(
                        contentPadding = PaddingValues(
                            start = defaultDimensions.medium,
                            end = defaultDimensions.medium,
                            bottom = defaultDimensions.medium
                        ),
                        reverseLayout = false,
                        verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium),
                    ) {
                        // Items are identified by index alone, so a changed filter reuses slots by
                        // position.
                        items(rewards.size) { index ->
                            CollectedRewardItemList(
                                rewards[index],
                                isActive,
                                onClick = onClickCollectedReward
                            )
                        }
                    }
                }
            } else
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(vouchersScrollState),
                    contentAlignment = Alignment.Center
                ) {
                    // The text width is 64.5% of getScreenWidth() taken as dp; for example, 400
                    // gives 258.dp.
                    CustomText(
                        text = "When you collect a reward from our catalogue, you will see it here.",
                        textAlign = TextAlign.Center,
                        modifier = Modifier.width((getScreenWidth() * 0.645).dp)
                    )
                }
        }
    }
}

@Preview(
    showSystemUi = true, showBackground = true, device = Devices.NEXUS_5,
    name = "CollectedRewardsListPreview"
)
@Composable
fun CollectedRewardsListPreview(
) {
    // Empty malls and an explicitly empty selection skip filtering, and with no vouchers the
    // preview shows the placeholder message. The three trailing lambdas fill
    // onClickCollectedReward, onClickAll and onClickMall in that order.
    val malls = emptyList<Mall>()
    val scrollState = LazyListState()
    val collectedVouchers = emptyList<CollectedVoucher>()

    CollectedRewardsList(isActive = false,
        malls = malls,
        selectedMalls = emptyList(),
        scrollState = scrollState,
        collectedRewards = collectedVouchers,
        {}, {}, {})
}
