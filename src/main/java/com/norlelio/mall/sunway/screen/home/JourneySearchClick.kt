/*
 * Handles a tap on a journey search result: logs it to search analytics, then opens journey
 * details with the whole journey passed as navigation arguments rather than an id.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Journey
import com.norlelio.mall.sunway.analytics.AnalyticsSearch
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.JourneyDetailsScreenDestination
import com.norlelio.mall.sunway.screen.journey.JourneyDetailsNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class JourneySearchClick(
    private val navigator: DestinationsNavigator?,
    private val currentMall: State<MallType?>,
    private val searchKeyword: State<String?>
) : Function1<Journey, Unit> {
    override fun invoke(journey: Journey) {
        // The mall and keyword are read at tap time. With no mall selected, null is logged, and a
        // missing keyword becomes an empty string.
        AnalyticsSearch.logJourneySearched(currentMall.value?.getMallData(),
            journey, searchKeyword.value.orEmpty())
        navigator?.navigate(
            JourneyDetailsScreenDestination(JourneyDetailsNavArgs(journey)))
    }
}
