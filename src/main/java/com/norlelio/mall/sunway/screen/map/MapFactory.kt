package com.norlelio.mall.sunway.screen.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MapFactory(
    private val args: MapArgs
): ViewModelProvider.Factory {

    /**
     * This always builds MapViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MapViewModel(args) as T
    }
}
