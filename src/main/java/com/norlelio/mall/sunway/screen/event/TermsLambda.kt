/*
 * Click handler that opens the terms screen with the event's terms. It navigates even without an
 * event and then passes null terms.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.screen.destinations.TermsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class TermsLambda(private val navigator: DestinationsNavigator?, private val eventState: State<Event?>) : () -> Unit {
    override fun invoke() {
        // event?.term can be null
        navigator?.navigate(TermsScreenDestination(terms = eventState.value?.term))
    }
}
