/*
 * Opens a map for the current journey's first location; nothing happens while the journey is
 * unloaded or has no locations, and a null navigator is passed to launchMap as it stands.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Journey
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationsObj
import com.norlelio.mall.sunway.utils.launchMap
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class LaunchMapAction(
    private val journeyState: State<Journey?>,
    private val navigator: DestinationsNavigator?,
) : () -> Unit {
    override fun invoke() {
        journeyState.value?.getLocationsObj()?.firstOrNull()?.let {
            launchMap(navigator, it)
        }
    }
}
