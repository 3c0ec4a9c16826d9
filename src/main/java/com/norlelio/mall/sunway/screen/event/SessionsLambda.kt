/*
 * Click handler that opens the sessions screen with the current event wrapped in nav args. It does
 * nothing while the event state holds null or the navigator is null.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.screen.destinations.EventSessionsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class SessionsLambda(private val eventState: State<Event?>,
                     private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        eventState.value?.let {
            navigator?.navigate(
                EventSessionsScreenDestination(
                    EventSessionsNavArgs(it)
                )
            )
        }
    }
}
