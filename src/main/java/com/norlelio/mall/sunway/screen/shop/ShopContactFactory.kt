package com.norlelio.mall.sunway.screen.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShopContactFactory(
    private val shopId: Int
): ViewModelProvider.Factory {

    /**
     * This always builds ShopContactViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShopContactViewModel(shopId) as T
    }
}
