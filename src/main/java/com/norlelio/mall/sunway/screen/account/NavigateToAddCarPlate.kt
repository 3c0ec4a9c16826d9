/*
 * No-argument callback that opens the add-plate screen; with a null navigator, invoking it does
 * nothing.
 */
package com.norlelio.mall.sunway.screen.account

import com.norlelio.mall.sunway.screen.destinations.AddCarPlateScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateToAddCarPlate(private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        navigator?.navigate(AddCarPlateScreenDestination)
    }
}
