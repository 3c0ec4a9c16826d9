/*
 * Click handler that opens shop details for the id of the current event's first location. It does
 * nothing when the event, its locations or that first location is missing, and it never uses later
 * locations.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.Event
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationsObj
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ShopDetailsLambda(private val eventState: State<Event?>,
                        private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        eventState.value?.getLocationsObj()?.firstOrNull()?.let {
            navigator?.navigate(
                ShopDetailsScreenDestination(
                    shopId = it.id
                )
            )
        }
    }
}
