/*
 * Opens the multiple-locations screen with the current journey's full location list; unlike the
 * first-location actions it still navigates when that list is empty, and does nothing only when
 * the journey or its list is null.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Journey
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationsObj
import com.norlelio.mall.sunway.screen.destinations.MultipleLocationsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenMultipleLocationsAction(
    private val journeyState: State<Journey?>,
    private val navigator: DestinationsNavigator?,
) : () -> Unit {
    override fun invoke() {
        journeyState.value?.getLocationsObj()?.let {
            navigator?.navigate(MultipleLocationsScreenDestination(MultipleLocationsNavArgs(it)))
        }
    }
}
