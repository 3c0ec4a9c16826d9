/*
 * Holds the chosen date and time for the amenity named by args.amenityCode. It forwards them to
 * SRMManager, both to check availability and to book, and passes the resulting Outcome to the
 * caller's callback. Both calls use !!, so callers must check isComplete first.
 */
package com.norlelio.mall.pyramid4.amenities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager
import java.util.Date

class BookingPageViewModel(val args: BookingPageArgs) : ViewModel() {

    private val _amenities get() = DataRepository.amenities

    /**
     * The value is null when the repository map is null or has no entry for this code.
     */
    val amenity = _amenities.map { it?.get(args.amenityCode) }

    val date = MutableLiveData<Date>()
    val time = MutableLiveData<Date>()

    fun isComplete(): Boolean {
        return date.value != null && time.value != null
    }

    fun checkIfAvailable(callback: (outcome: Outcome) -> Unit) {
        SRMManager.getAmenityTiming(
            args.amenityCode,
            date.value!!,
            time.value!!
        ) { outcome ->
            callback(outcome)
        }
    }

    fun bookAmenity(callback: (outcome: Outcome) -> Unit) {
        SRMManager.bookAmenity(
            args.amenityCode,
            date.value!!,
            time.value!!
        ) {
            callback(it)
        }
    }
}
