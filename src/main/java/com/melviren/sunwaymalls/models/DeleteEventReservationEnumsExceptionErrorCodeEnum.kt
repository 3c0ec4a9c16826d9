/*
 * Lists the error codes of a failed event reservation deletion, each bound to its JSON string, and
 * converts between constants and those strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeleteEventReservationEnumsExceptionErrorCodeEnum(val value: String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION") SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),
    @Json(name = "__delete_event_reservation") __DELETE_EVENT_RESERVATION("__delete_event_reservation");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Yields the wire string for a constant of this enum, and null for other types or null.
         */
        fun encode(data: Any?) = if (data is DeleteEventReservationEnumsExceptionErrorCodeEnum) data.toString() else null

        // Matches the same constant or its value, ignoring case
        fun decode(data: Any?): DeleteEventReservationEnumsExceptionErrorCodeEnum? = data?.let {
            // For example "serializer_validation_exception" matches
            // SERIALIZER_VALIDATION_EXCEPTION after both sides are lowercased; no match returns
            // null.
            val normalizedData = it.toString().lowercase()
            values().firstOrNull { value -> it == value || normalizedData == value.toString().lowercase() }
        }
    }
}
