/*
 * Describes one rental record in an amenity booking history read from JSON. The identifiers, the
 * mall and item codes and the RentalStatusEnum status are required. The booking, rented and return
 * times may be null and default to null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

data class BookAmenityHistory(
    @Json(name = "id")
    val id: String,

    @Json(name = "document_number")
    val documentNumber: String,

    @Json(name = "mall_code")
    val mallCode: String,

    @Json(name = "rental_status")
    val rentalStatus: RentalStatusEnum,

    @Json(name = "rental_item_name")
    val rentalItemName: String,

    @Json(name = "rental_item_code")
    val rentalItemCode: String,

    @Json(name = "booking_time")
    val bookingTime: OffsetDateTime? = null,

    @Json(name = "rented_time")
    val rentedTime: OffsetDateTime? = null,

    @Json(name = "return_time")
    val returnTime: OffsetDateTime? = null,

) : Serializable {
    companion object {
        /**
         * Java serialization rejects a stream written with a different value.
         */
        private const val serialVersionUID: Long = 123
    }

}
