/*
 * Request body for a kid, with the same fields and JSON keys as Kid; the date of birth may be
 * null, and Java serialization uses a pinned version ID.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

data class KidRequest (
    @Json(name = "name")
    val name: String,
    @Json(name = "card_no")
    val cardNo: String,
    @Json(name = "primary_card_no")
    val primaryCardNo: String,
    @Json(name = "card_tier")
    val cardTier: String,
    @Json(name = "gender")
    val gender: String,
    @Json(name = "dob")
    val dob: OffsetDateTime?
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 123
  }
}
