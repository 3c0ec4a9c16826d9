/*
 * Represents one amenity rental record and turns its numeric status into a sentence. The amenity
 * is found by item code in the DataRepository cache, which supplies the deposit quoted for
 * bookings.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class AmenityHistory(
        val rentalId: Int,
        val mallRefCode: String,
        val documentNumber: String,
        val bookingTime: Date?,
        val rentedTime: Date?,
        val returnTime: Date?,
        val rentalStatus: Int,
        val rentalItemId: Int,
        val rentalItemName: String,
        val rentalItemCode: String
) {
    /**
     * True only for status 0, the code statusText treats as a pending pick-up.
     */
    val isBooking: Boolean get() = rentalStatus == 0

    val amenity: Amenity?
        get() = DataRepository.amenities.value?.get(rentalItemCode)

    val statusText: String
        get() {
            // Built fresh on each read; Locale.US fixes English month names and AM/PM, so 2:05 pm
            // prints as "2.05PM".
            val datetimeFormatter = SimpleDateFormat("h.mma, dd MMM yyyy", Locale.US)
            // Codes 0 to 3 mean booked, cancelled, rented and returned; any other code yields an
            // empty string.
            val description = when (rentalStatus) {
                0 -> {
                    // A null time or missing amenity is interpolated as the literal text "null".
                    val pickupTime = bookingTime?.run {
                        datetimeFormatter.format(this)
                    }
                    val deposit = amenity?.deposit
                    "Pick-up at $pickupTime, refundable deposit of RM$deposit applies."
                }
                1 -> {
                    val bookingTime = bookingTime?.run {
                        datetimeFormatter.format(this)
                    }
                    "Cancelled booking for pick-up at $bookingTime."
                }
                2 -> {
                    val rentedTime = rentedTime?.run {
                        datetimeFormatter.format(this)
                    }
                    "Rented at $rentedTime."
                }
                3 -> {
                    val returnTime = returnTime?.run {
                        datetimeFormatter.format(this)
                    }
                    "Returned at $returnTime."
                }
                else -> {
                    ""
                }
            }
            return description
        }
}
