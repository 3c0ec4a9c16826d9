/*
 * Handles a tap on an event search result: logs it with the current mall and keyword, then opens
 * event details by the event's id.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.analytics.AnalyticsSearch
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.EventDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class EventSearchClick(
    private val navigator: DestinationsNavigator?,
    private val currentMall: State<MallType?>,
    private val searchKeyword: State<String?>
) :
    Function1<Event, Unit> {
    override fun invoke(event: Event) {
        AnalyticsSearch.logEventSearched(currentMall.value?.getMallData(),
            event, searchKeyword.value.orEmpty())
        // Logging comes first, so with a null navigator the tap is still recorded but no screen
        // opens.
        navigator?.navigate(EventDetailsScreenDestination(event.id))
    }
}
