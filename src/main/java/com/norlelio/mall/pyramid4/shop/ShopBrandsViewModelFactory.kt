/*
 * Gives a ViewModelProvider a ShopBrandsViewModel built with the stored ShopBrandsArgs, which the
 * default factory cannot pass to a constructor.
 */
package com.norlelio.mall.pyramid4.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds ShopBrandsViewModel with its screen arguments.
 */
class ShopBrandsViewModelFactory(private val args: ShopBrandsArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ShopBrandsViewModel::class.java)) {
            return ShopBrandsViewModel(args) as T
        }
        // Reached for any modelClass that is neither ShopBrandsViewModel nor one of its
        // supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
