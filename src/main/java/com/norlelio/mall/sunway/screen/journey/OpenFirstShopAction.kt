/*
 * Opens shop details for the current journey's first location, using that location's id as the
 * shop id; nothing happens while the journey is unloaded, when it has no locations, or when the
 * navigator is null.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Journey
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationsObj
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OpenFirstShopAction(
    private val journeyState: State<Journey?>,
    private val navigator: DestinationsNavigator?,
) : () -> Unit {
    override fun invoke() {
        journeyState.value?.getLocationsObj()?.firstOrNull()?.let {
            navigator?.navigate(ShopDetailsScreenDestination(shopId = it.id))
        }
    }
}
