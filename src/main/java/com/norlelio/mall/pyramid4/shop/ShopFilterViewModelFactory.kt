/*
 * Gives a ViewModelProvider a ShopFilterViewModel built with the stored ShopFilterArgs, which the
 * default factory cannot pass to a constructor.
 */
package com.norlelio.mall.pyramid4.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds ShopFilterViewModel with its screen arguments.
 */
class ShopFilterViewModelFactory(private val args: ShopFilterArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ShopFilterViewModel::class.java)) {
            return ShopFilterViewModel(args) as T
        }
        // Reached for any modelClass that is neither ShopFilterViewModel nor one of its
        // supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
