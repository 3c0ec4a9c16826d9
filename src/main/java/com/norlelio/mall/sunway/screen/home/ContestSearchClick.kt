/*
 * Handles a tap on a contest search result by logging it to search analytics and then opening the
 * contest's details screen, with the whole contest passed as navigation arguments.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Contest
import com.norlelio.mall.sunway.analytics.AnalyticsSearch
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.contest.ContestDetailsNavArgs
import com.norlelio.mall.sunway.screen.destinations.ContestDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class ContestSearchClick(
    private val navigator: DestinationsNavigator?,
    private val currentMall: State<MallType?>,
    private val searchKeyword: State<String?>
) :
    Function1<Contest, Unit> {
    override fun invoke(contest: Contest) {
        // Both State values are read when the tap happens, not when the handler is built. A null
        // mall skips getMallData and logs null, and a null keyword is logged as an empty string.
        AnalyticsSearch.logContestSearched(currentMall.value?.getMallData(),
            contest, searchKeyword.value.orEmpty())
        navigator?.navigate(ContestDetailsScreenDestination(ContestDetailsNavArgs(contest)))
    }
}
