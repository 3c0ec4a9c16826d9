/*
 * Opens the journey details screen for a tapped journey. It wraps the full Journey object in
 * JourneyDetailsNavArgs instead of passing an id.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Journey
import com.norlelio.mall.sunway.screen.destinations.JourneyDetailsScreenDestination
import com.norlelio.mall.sunway.screen.journey.JourneyDetailsNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Being a (Journey) -> Unit, an instance can be handed straight to a journey click callback.
 */
class JourneyClickAction(private val navigator: DestinationsNavigator) : (Journey) -> Unit {

    override fun invoke(it: Journey) {
        navigator.navigate(
            JourneyDetailsScreenDestination.invoke(
                JourneyDetailsNavArgs(
                    journey = it
                )
            )
        )
    }
}
