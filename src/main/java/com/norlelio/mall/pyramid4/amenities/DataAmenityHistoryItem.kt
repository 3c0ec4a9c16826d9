package com.norlelio.mall.pyramid4.amenities

import com.norlelio.mall.pyramid4.models.AmenityHistory

/**
 * Rows of the amenity booking history list: section headers and amenity entries.
 *
 * @property id stable identifier of the row
 */
sealed class DataAmenityHistoryItem {
	abstract val id: Long

	data class AmenityHeaderItem(val title: String) : DataAmenityHistoryItem() {
		/**
		 * Derived from the title's hash, so two headers with the same title share an id.
		 */
		override val id = title.hashCode().toLong()
	}
	data class AmenityItem(val amenity: AmenityHistory) : DataAmenityHistoryItem() {
		override val id = amenity.rentalId.toLong()
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Requires the same concrete class, so a header and an amenity entry are never equal even
		// when their ids match.
		if (javaClass != other?.javaClass) return false

		other as DataAmenityHistoryItem

		return id == other.id
	}

	override fun hashCode(): Int {
		return id.hashCode()
	}
}
