/*
 * Opens a shop's details screen for a tapped Location, passing only the location's id rather than
 * the whole object.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ShopClickAction(private val navigator: DestinationsNavigator) : (Location) -> Unit {

    override fun invoke(it: Location) {
        navigator.navigate(ShopDetailsScreenDestination.invoke(it.id))
    }
}
