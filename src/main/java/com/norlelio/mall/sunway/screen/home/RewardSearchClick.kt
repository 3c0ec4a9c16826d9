/*
 * Handles a tap on an OpenVoucher search result: logs it to search analytics with the current mall
 * and keyword, then opens the reward details screen.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.analytics.AnalyticsSearch
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.OpenRewardDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class RewardSearchClick(
    private val navigator: DestinationsNavigator?,
    private val currentMall: State<MallType?>,
    private val searchKeyword: State<String?>
) :
    Function1<OpenVoucher, Unit> {
    override fun invoke(voucher: OpenVoucher) {
        AnalyticsSearch.logRewardSearched(
            currentMall.value?.getMallData(),
            voucher, searchKeyword.value.orEmpty())
        // The details screen is keyed by the voucher's code, not an id. A null navigator skips
        // this step after the tap has already been logged.
        navigator?.navigate(OpenRewardDetailsScreenDestination(voucher.code))
    }
}
