package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.screen.destinations.EventRSVPScreenDestination
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class RsvpOrLoginLambda(private val navigator: DestinationsNavigator?, private val isLoggedInState: State<Boolean?>, private val eventState: State<Event?>) : () -> Unit {
    /**
     * A null login state counts as logged out, so it goes to welcome. Logged in with no event
     * loaded does nothing.
     */
    override fun invoke() {
        // if user is logged in, go to RSVP screen
        // if user is not logged in, go to welcome screen
        if (isLoggedInState.value == true) eventState.value
            ?.let { navigator?.navigate(EventRSVPScreenDestination(EventSessionsNavArgs(it))) }
        else navigator?.navigate(WelcomeScreenDestination)
    }
}
