/*
 * Exposes the repository's amenity history map to BookingHistoryFragment as a filtered list.
 */
package com.norlelio.mall.pyramid4.amenities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.AmenityHistory
import com.norlelio.mall.pyramid4.services.DataRepository

class BookingHistoryViewModel : ViewModel() {

    private val _amenities: MutableLiveData<Map<Int, AmenityHistory>>
        get() = DataRepository.amenitiesHistory

    // Only entries that are not bookings
    val amenities: LiveData<List<AmenityHistory>?> = _amenities.map {
        // A null map gives null; otherwise the values keep the map's iteration order, so {1:
        // booking, 2: other} yields [other].
        it?.values?.filter { b -> !b.isBooking }
    }

}
