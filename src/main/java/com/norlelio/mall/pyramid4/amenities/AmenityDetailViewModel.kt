/*
 * Looks up one amenity by its code in the repository's amenity map and finds the concierge
 * location used by the shop button.
 */
package com.norlelio.mall.pyramid4.amenities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Amenity
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.services.DataRepository

class AmenityDetailViewModel(args: AmenityDetailsArgs) : ViewModel() {

    private val amenitiesSource: MutableLiveData<Map<String, Amenity>>
        get() = DataRepository.amenities

    /**
     * Emits null when the map is null or lacks the code.
     */
    val amenity: LiveData<Amenity?> = amenitiesSource.map { it?.get(args.amenityCode) }

    val code = args.amenityCode

    fun isLoggedIn() = DataRepository.isLoggedIn

    fun getConcierge(): Location? {
        // Returns the first location labeled exactly "Concierge", or null if locations aren't
        // loaded or none match.
        return DataRepository.locations.value?.values?.firstOrNull {
            it.label == "Concierge"
        }
    }
}
