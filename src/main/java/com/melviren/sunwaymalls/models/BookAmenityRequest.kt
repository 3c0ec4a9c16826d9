/*
 * Carries one amenity booking request (item code, booking time and mall code), mapped by Moshi to
 * snake_case JSON keys.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

data class BookAmenityRequest (
  @Json(name = "item_code")
  val itemCode: String,

  @Json(name = "booking_time")
  val bookingTime: OffsetDateTime,

  @Json(name = "mall_code")
  val mallCode: String,
) : Serializable {
  companion object {
    /**
     * Fixed version id that Java serialization checks when reading stored instances back.
     */
    private const val serialVersionUID: Long = 123
  }
}
