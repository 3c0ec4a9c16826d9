package com.norlelio.mall.sunway.screen.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShopDetailsFactory(
    private val shopId: Int
): ViewModelProvider.Factory {

    /**
     * This always builds ShopDetailsViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShopDetailsViewModel(shopId) as T
    }
}
