/*
 * ViewModelProvider factory that passes CollectShoppingArgs into a new CollectShoppingViewModel;
 * the provider calls create only when the owner has no stored instance.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CollectShoppingViewModelFactory(private val args: CollectShoppingArgs) : ViewModelProvider.Factory {

    /**
     * This always builds CollectShoppingViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CollectShoppingViewModel(args) as T
    }
}
