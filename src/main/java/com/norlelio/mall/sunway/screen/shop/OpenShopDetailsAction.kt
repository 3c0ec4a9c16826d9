/*
 * Shop click handler that opens the details screen for the clicked Location's id. It does nothing
 * if the navigator is null.
 */
package com.norlelio.mall.sunway.screen.shop

import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OpenShopDetailsAction(private val navigator: DestinationsNavigator?) : (Location) -> Unit {
    override fun invoke(it: Location) {
        navigator?.navigate(ShopDetailsScreenDestination(it.id))
    }
}
