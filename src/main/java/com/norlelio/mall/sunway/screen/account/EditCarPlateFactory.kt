/*
 * Lets a ViewModelProvider build EditCarPlateViewModel with the carPlateNumber string passed in, a
 * constructor argument that the default factory cannot supply.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EditCarPlateFactory(
    private val carPlateNumber: String
): ViewModelProvider.Factory {

    /**
     * This always builds EditCarPlateViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditCarPlateViewModel(
            carPlateNumber
        ) as T
    }
}
