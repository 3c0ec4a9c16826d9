/*
 * Exposes the repository's location map as a list of its values, mapped through LiveData so it
 * follows map changes; a null map becomes null.
 */
package com.norlelio.mall.pyramid4.mall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.services.DataRepository

class MakanWheelViewModel : ViewModel() {

    private val rawLocations: MutableLiveData<Map<Int, Location>>
        get() = DataRepository.locations

    val locations: LiveData<List<Location>?> = rawLocations.map { it?.values?.toMutableList() }

}
