/*
 * Creates SelectStartingPointViewModel, optionally aimed at one target shop, for ViewModelProvider
 * callers.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * With no id given, null is passed on to the view model.
 */
class SelectStartingPointFactory(
    private val targetShopId: Int? = null
): ViewModelProvider.Factory {

    /**
     * This always builds SelectStartingPointViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked because create is generic.
        return SelectStartingPointViewModel(targetShopId) as T
    }
}
