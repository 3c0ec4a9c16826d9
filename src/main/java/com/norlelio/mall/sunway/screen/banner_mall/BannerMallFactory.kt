/*
 * Hands the view-model provider a BannerMallViewModel built from the optional bannerMallId,
 * regardless of the requested class.
 */
package com.norlelio.mall.sunway.screen.banner_mall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BannerMallFactory(private val bannerMallId: Int? = null) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BannerMallViewModel(bannerMallId) as T
    }
}
