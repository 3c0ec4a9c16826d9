/*
 * Hands the ViewModelProvider a BannerDetailsViewModel built with this factory's bannerId; create
 * ignores modelClass and casts the result to T.
 */
package com.norlelio.mall.sunway.screen.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BannerDetailsFactory(
    val bannerId: Int
): ViewModelProvider.Factory {

    /**
     * This always builds BannerDetailsViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BannerDetailsViewModel(
            bannerId
        ) as T
    }
}
