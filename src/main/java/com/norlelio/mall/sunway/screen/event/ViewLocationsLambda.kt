/*
 * Click handler that opens the multiple-locations screen with the event's whole location list. It
 * does nothing only when the event or the list is null. An empty list is still passed on, unlike
 * in the handlers that use only the first location.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationsObj
import com.norlelio.mall.sunway.screen.destinations.MultipleLocationsScreenDestination
import com.norlelio.mall.sunway.screen.journey.MultipleLocationsNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ViewLocationsLambda(private val eventState: State<Event?>,
                          private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        eventState.value?.getLocationsObj()?.let {
            navigator?.navigate(
                MultipleLocationsScreenDestination(
                    MultipleLocationsNavArgs(it)
                )
            )
        }
    }
}
