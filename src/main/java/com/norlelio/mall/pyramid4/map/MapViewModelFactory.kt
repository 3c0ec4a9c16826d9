/*
 * ViewModelProvider factory for the map screen: it serves only classes that MapViewModel can
 * satisfy and throws for the rest.
 */
package com.norlelio.mall.pyramid4.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds MapViewModel with its screen arguments.
 */
class MapViewModelFactory(private val args: MapArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for MapViewModel or a supertype such as ViewModel passes; any other class
        // throws.
        if (modelClass.isAssignableFrom(MapViewModel::class.java)) {
            return MapViewModel(args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
