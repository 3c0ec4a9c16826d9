/*
 * Derives the user's bookings from the repository's amenity history and looks up the concierge
 * location on demand.
 */
package com.norlelio.mall.pyramid4.amenities

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.AmenityHistory
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.services.DataRepository

class ActiveBookingViewModel : ViewModel() {

	private fun amenitySource() = DataRepository.amenitiesHistory

	val amenities: LiveData<List<AmenityHistory>?> =
		(amenitySource()).map { it?.values?.filter { amenity -> amenity.isBooking } }

	/**
	 * Recomputed on every read, so it is null until locations load or if no label equals
	 * "Concierge" exactly.
	 */
	val concierge: Location?
		get() = DataRepository.locations.value?.values?.firstOrNull { it.label == "Concierge" }
}
