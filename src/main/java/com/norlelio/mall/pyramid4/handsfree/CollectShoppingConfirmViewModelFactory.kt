/*
 * ViewModelProvider factory that passes CollectShoppingConfirmArgs into a new
 * CollectShoppingConfirmViewModel; the provider calls create only when the owner has no stored
 * instance yet.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CollectShoppingConfirmViewModelFactory(private val args: CollectShoppingConfirmArgs) : ViewModelProvider.Factory {

    /**
     * This always builds CollectShoppingConfirmViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CollectShoppingConfirmViewModel(args) as T
    }
}
