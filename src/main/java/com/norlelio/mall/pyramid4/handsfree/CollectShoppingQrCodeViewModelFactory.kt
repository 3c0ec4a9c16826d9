/*
 * ViewModelProvider factory that passes CollectShoppingQrCodeArgs into a new
 * CollectShoppingQrCodeViewModel; the provider calls create only when the owner holds no instance
 * yet.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CollectShoppingQrCodeViewModelFactory(private val args: CollectShoppingQrCodeArgs) : ViewModelProvider.Factory {

    /**
     * This always builds CollectShoppingQrCodeViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CollectShoppingQrCodeViewModel(args) as T
    }
}
