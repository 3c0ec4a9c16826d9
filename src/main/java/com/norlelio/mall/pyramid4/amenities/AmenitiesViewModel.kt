/*
 * Exposes repository amenity data to the amenities screen as derived LiveData: the amenity map is
 * flattened into a list, and the booking history is reduced to a count of booking entries. The
 * callback methods forward fetches to SRMManager and pass its Outcome straight back, while
 * observers only see what DataRepository's LiveData holds.
 */
package com.norlelio.mall.pyramid4.amenities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Amenity
import com.norlelio.mall.pyramid4.models.AmenityHistory
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class AmenitiesViewModel : ViewModel() {

    private val amenitiesSource: MutableLiveData<Map<String, Amenity>>
        get() = DataRepository.amenities

    private val amenitiesHistorySource: MutableLiveData<Map<Int, AmenityHistory>>
        get() = DataRepository.amenitiesHistory

    /**
     * Null when the source map is null; list order follows the map's iteration order.
     */
    private val amenities: LiveData<List<Amenity>?> = amenitiesSource.map {
        it?.values?.toMutableList()
    }

    /**
     * For example, three history entries with two flagged isBooking give 2; a null map gives 0.
     */
    private val activeBookings: LiveData<Int> = amenitiesHistorySource.map { outcomes ->
        outcomes?.values?.filter { it.isBooking }?.count() ?: 0
    }

    fun isLoggedIn() = DataRepository.isLoggedIn

    fun getAmenities() = amenities

    fun getActiveBookings() = activeBookings

    fun getAmenities(callback: (Outcome) -> Unit) {
        SRMManager.getAmenities { result -> callback(result) }
    }

    fun getAmenitiesHistory(callback: (Outcome) -> Unit) {
        SRMManager.getAmenitiesHistory { result -> callback(result) }
    }
}
