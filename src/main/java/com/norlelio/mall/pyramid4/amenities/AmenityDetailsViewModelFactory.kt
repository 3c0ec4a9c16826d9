/*
 * Factory building AmenityDetailViewModel from AmenityDetailsArgs; the default factory cannot pass
 * constructor arguments.
 */
package com.norlelio.mall.pyramid4.amenities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AmenityDetailsViewModelFactory(private val args: AmenityDetailsArgs) : ViewModelProvider.Factory {

    /**
     * This always builds AmenityDetailViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the provider already holds a model, this line is skipped and the old args stay in
        // use.
        return AmenityDetailViewModel(args) as T
    }
}
