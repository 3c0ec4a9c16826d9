/*
 * Exposes the repository's shop map as a sorted list and the title of the shop whose key is
 * args.locationId, and keeps the current search keywords across view recreation.
 */
package com.norlelio.mall.pyramid4.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.services.DataRepository

class MapSearchViewModel(val args: MapSearchArgs) : ViewModel() {
    private val shopsSource get() = DataRepository.shops
    val shops: LiveData<MutableList<Location>?> = shopsSource.map { it?.values?.sorted()?.toMutableList() }
    /**
     * Null when the map is null or has no entry for that id.
     */
    val targetShop = shopsSource.map { it?.get(args.locationId)?.title }
    var keywords: List<String> = listOf()
}
