/*
 * Opens the mall event screen for a tapped mall event by its id; every tap navigates, with no
 * other branching.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.EventMall
import com.norlelio.mall.sunway.screen.destinations.EventMallScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomeEventMallClick(
    private val navigator: DestinationsNavigator
) : (EventMall) -> Unit {

    override fun invoke(it: EventMall) {
        navigator.navigate(EventMallScreenDestination(it.id))
    }

}
