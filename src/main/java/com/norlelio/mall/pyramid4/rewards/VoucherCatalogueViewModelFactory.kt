/*
 * Lets a ViewModelProvider build VoucherCatalogueViewModel with the VoucherCatalogueArgs held
 * here, a constructor argument that the default factory cannot supply.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VoucherCatalogueViewModelFactory(private val args: VoucherCatalogueArgs) : ViewModelProvider.Factory {

    /**
     * This always builds VoucherCatalogueViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VoucherCatalogueViewModel(args) as T
    }
}
