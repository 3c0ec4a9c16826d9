/*
 * Opens the event details screen for a tapped event by its id, with no login check or other
 * branching.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.screen.destinations.EventDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomeEventClick(
    private val navigator: DestinationsNavigator
) : (Event) -> Unit {

    override fun invoke(it: Event) {
        navigator.navigate(EventDetailsScreenDestination(it.id))
    }

}
