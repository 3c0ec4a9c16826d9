/*
 * ViewModelProvider factory for the map search screen: it accepts only requests that
 * MapSearchViewModel can satisfy and throws for any other class.
 */
package com.norlelio.mall.pyramid4.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds MapSearchViewModel with its screen arguments.
 */
class MapSearchViewModelFactory(private val args: MapSearchArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets a request for MapSearchViewModel or a supertype such as ViewModel
        // pass; any unrelated class throws.
        if (modelClass.isAssignableFrom(MapSearchViewModel::class.java)) {
            return MapSearchViewModel(args) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
