/*
 * Names one child on a reservation by card number and display name.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class EventReservationKid(
    @Json(name = "card_no") val cardNo: String,
    @Json(name = "name") val name: String
): Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
