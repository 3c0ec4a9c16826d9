/*
 * Carries the mall code, the item code and an offset-bearing booking date, each mapped to a
 * snake_case JSON key, for an amenity availability check.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable
import java.time.OffsetDateTime

data class IsAmenityAvailableRequest(
    @Json(name = "mall_code")
    val mallCode: String,

    @Json(name = "item_code")
    val itemCode: String,

    @Json(name = "booking_date")
    val bookingDate: OffsetDateTime

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
