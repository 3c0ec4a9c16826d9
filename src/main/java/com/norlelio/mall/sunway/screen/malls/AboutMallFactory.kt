/*
 * Creates AboutMallViewModel bound to one mall code, for ViewModelProvider callers.
 */
package com.norlelio.mall.sunway.screen.malls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * mallCode is a public property, so callers can read it back from the factory.
 */
class AboutMallFactory(
    val mallCode: String
): ViewModelProvider.Factory {

    /**
     * This always builds AboutMallViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AboutMallViewModel(
            mallCode
        ) as T
    }
}
