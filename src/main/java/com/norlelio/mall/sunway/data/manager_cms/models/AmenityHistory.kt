/*
 * Joins a rental booking record to cached Repository data. mallObj finds the mall by mallCode,
 * amenity looks up that mall type's amenities by item code, and statusText builds a sentence from
 * the rental status and its timestamps.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Amenity
import com.melviren.sunwaymalls.models.BookAmenityHistory
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.RentalStatusEnum
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.utils.formatNumber
import com.norlelio.mall.sunway.utils.toString
import java.util.Locale

val BookAmenityHistory.isActive: Boolean
    get() = when (rentalStatus) {
        RentalStatusEnum.PICK_UP -> true
        else -> false
    }

val BookAmenityHistory.amenity: Amenity?
    get() {
        // Returns null if no mall matches, its type is null, or no amenity list is cached for that
        // type.
        val amenities = mallObj?.getMallType()?.let { Repository.amenities.value?.get(it) } ?: return null
        return amenities.find { it.itemCode == rentalItemCode }
    }

val BookAmenityHistory.statusText: String
    get() = when (rentalStatus) {
        RentalStatusEnum.PICK_UP -> {
            val bookingDate = bookingTime?.toString("dd MMM yyyy")
            val bookingTime = bookingTime?.toString("h:mma")?.lowercase(Locale.ROOT)
            // The deposit comes from the amenity lookup, so it depends on the mall and amenity
            // caches being loaded.
            val deposit = amenity?.deposit?.formatNumber()
            "Pick-up on $bookingDate at $bookingTime. A refundable deposit of RM${deposit} applies."
        }
        RentalStatusEnum.RETURNED -> {
            val returnDate = returnTime?.toString("dd MMM yyyy")
            val returnTime = returnTime?.toString("h:mma")?.lowercase(Locale.ROOT)
            "Returned on $returnDate at $returnTime."
        }
        RentalStatusEnum.RENTED -> {
            // RENTED uses rentedTime but keeps the Pick-up wording.
            val rentedDate = rentedTime?.toString("dd MMM yyyy")
            val rentedTime = rentedTime?.toString("h:mma")?.lowercase(Locale.ROOT)
            "Pick-up on $rentedDate at $rentedTime."
        }
        RentalStatusEnum.CANCELLED -> {
            val bookingDate = bookingTime?.toString("dd MMM yyyy")
            val bookingTime = bookingTime?.toString("h:mma")?.lowercase(Locale.ROOT)
            "Cancelled booking for pick-up on $bookingDate at $bookingTime."
        }
        else -> ""
    }

val BookAmenityHistory.mallObj: Mall?
    get() = Repository.malls.value?.values?.find { it.ascentisCode == mallCode }
