/*
 * Gives a ViewModelProvider a ShopDetailsViewModel built with the stored ShopDetailsArgs, which
 * the default factory cannot pass to a constructor.
 */
package com.norlelio.mall.pyramid4.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds ShopDetailsViewModel with its screen arguments.
 */
class ShopDetailsViewModelFactory(private val args: ShopDetailsArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ShopDetailsViewModel::class.java)) {
            return ShopDetailsViewModel(args) as T
        }
        // Reached for any modelClass that is neither ShopDetailsViewModel nor one of its
        // supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
