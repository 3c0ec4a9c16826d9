/*
 * Gives a ViewModelProvider a ShopListingViewModel built with the stored ShopListingArgs, which
 * the default factory cannot pass to a constructor.
 */
package com.norlelio.mall.pyramid4.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds ShopListingViewModel with its screen arguments.
 */
class ShopListingViewModelFactory(private val args: ShopListingArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ShopListingViewModel::class.java)) {
            return ShopListingViewModel(args) as T
        }
        // Reached for any modelClass that is neither ShopListingViewModel nor one of its
        // supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
