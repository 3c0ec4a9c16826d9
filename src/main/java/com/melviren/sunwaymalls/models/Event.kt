/*
 * Holds one event record for Moshi to read from JSON, with each property bound to its snake_case
 * field by @Json. The first nine properties are non-null and have no default, so they must be
 * supplied. The rest are nullable and default to null, except isKiddies, which defaults to false.
 * The class is Serializable, so instances can travel through Java serialization.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class Event (

    @Json(name = "id")
    val id: Int,

    @Json(name = "is_reservable")
    val isReservable: Boolean,

    @Json(name = "display_at")
    val displayAt: java.time.OffsetDateTime,

    @Json(name = "start_at")
    val startAt: java.time.OffsetDateTime,

    @Json(name = "end_at")
    val endAt: java.time.OffsetDateTime,

    @Json(name = "title")
    val title: String,

    @Json(name = "booking_at")
    val bookingAt: java.time.OffsetDateTime,

    @Json(name = "image")
    val image: java.net.URI,

    @Json(name = "mall")
    val mall: Int,

    @Json(name = "is_kiddies")
    val isKiddies: Boolean? = false,

    @Json(name = "position")
    val position: Int? = null,

    @Json(name = "is_active")
    val isActive: Boolean? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "important_notes")
    val importantNotes: String? = null,

    @Json(name = "term")
    val term: String? = null,

    @Json(name = "search_tokens")
    val searchTokens: String? = null,

    @Json(name = "max_adult_per_reservation")
    val maxAdultPerReservation: Int? = null,

    @Json(name = "max_children_per_reservation")
    val maxChildrenPerReservation: Int? = null,

    @Json(name = "max_reservation_per_user")
    val maxReservationPerUser: Int? = null,

    @Json(name = "attendance_code")
    val attendanceCode: String? = null,

    @Json(name = "locations")
    val locations: List<Int>? = null

) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID stops Java serialization from deriving one from the class
         * shape, so a change to the fields does not by itself change the ID.
         */
        private const val serialVersionUID: Long = 123
    }
}
