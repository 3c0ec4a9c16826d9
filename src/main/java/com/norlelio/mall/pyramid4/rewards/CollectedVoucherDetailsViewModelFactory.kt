/*
 * Lets a ViewModelProvider build CollectedVoucherDetailsViewModel with the
 * CollectedVoucherDetailsArgs held here, a constructor argument that the default factory cannot
 * supply.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CollectedVoucherDetailsViewModelFactory(private val args: CollectedVoucherDetailsArgs) : ViewModelProvider.Factory {

    /**
     * This always builds CollectedVoucherDetailsViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CollectedVoucherDetailsViewModel(args) as T
    }
}
