/*
 * Click handler that opens a map for the current event's first location. It does nothing when the
 * event, its location list or that first entry is missing.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationsObj
import com.norlelio.mall.sunway.utils.launchMap
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class LaunchMapLambda(private val eventState: State<Event?>,
                      private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        eventState.value?.getLocationsObj()?.firstOrNull()?.let {
            launchMap(navigator, it)
        }
    }
}
