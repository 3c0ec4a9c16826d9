/*
 * Describes one bookable slot on a calendar date, with availability and expiry flags and optional
 * adult and child limits.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.LocalDate

/**
 * startTime and endTime stay unparsed strings, so comparing them only compares text. The limits
 * may be null.
 */
data class EventSlot(
    @Json(name = "id") val id: Int,
    @Json(name = "date") val date: LocalDate,
    @Json(name = "start_time") val startTime: String,
    @Json(name = "end_time") val endTime: String,
    @Json(name = "is_available") val isAvailable: Boolean,
    @Json(name = "is_expired") val isExpired: Boolean,
    @Json(name = "max_adult") val maxAdult: Int? = null,
    @Json(name = "max_children") val maxChildren: Int? = null
): Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
