/*
 * No-argument callback that opens the edit screen for the number of the plate it holds.
 */
package com.norlelio.mall.sunway.screen.account

import com.melviren.sunwaymalls.models.LicensePlate
import com.norlelio.mall.sunway.screen.destinations.EditCarPlateScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class EditCarPlateAction(private val plate: LicensePlate, private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        // Nothing happens when the plate has no number or the navigator is null.
        plate.licensePlate?.let {
            navigator?.navigate(
                EditCarPlateScreenDestination(it)
            )
        }
    }
}
