package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* An enumeration.
*
* Values: SERIALIZER_VALIDATION_EXCEPTION,EVENT_RESERVATION_EXCEED_COUNT,EVENT_RESERVATION_EXCEED_COUNT2,EVENT_RESERVATION_FULL_ADULT,__SUBMIT_EVENT_RESERVATION
*/

@JsonClass(generateAdapter = false)
enum class SubmitEventReservationEnumsExceptionErrorCodeEnum(val value: String) {

    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION") SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),
    @Json(name = "EVENT_RESERVATION_EXCEED_COUNT") EVENT_RESERVATION_EXCEED_COUNT("EVENT_RESERVATION_EXCEED_COUNT"),
    @Json(name = "event_reservation_exceed_count") EVENT_RESERVATION_EXCEED_COUNT2("event_reservation_exceed_count"),
    @Json(name = "EVENT_RESERVATION_FULL_ADULT") EVENT_RESERVATION_FULL_ADULT("EVENT_RESERVATION_FULL_ADULT"),
    @Json(name = "__submit_event_reservation") __SUBMIT_EVENT_RESERVATION("__submit_event_reservation");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value defined in the API spec file.
     *
     * This solves a problem when the variable name and its value are different, and ensures that
     * the client sends the correct enum values to the server always.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the enum value to its string value.
         */
        fun encode(data: Any?): String? =
                if (data is SubmitEventReservationEnumsExceptionErrorCodeEnum) "$data" else null

        /**
         * Converts a string value to the corresponding enum value.
         *
         * Returns null if the value is not defined in the enum.
         */
        fun decode(data: Any?): SubmitEventReservationEnumsExceptionErrorCodeEnum? {
            if (data == null) return null
            // Lowercasing both sides makes the lookup case-insensitive.
            val input = data.toString().lowercase()

            // Matching ignores case and returns the first hit in declaration order. So
            // "event_reservation_exceed_count" decodes to EVENT_RESERVATION_EXCEED_COUNT, and
            // EVENT_RESERVATION_EXCEED_COUNT2 comes back only when that instance itself is passed
            // in.
            values().forEach {
                if (data === it || input == it.toString().lowercase()) {
                    return it
                }
            }

            // An unrecognised code gives null rather than an exception.
            return null
        }
    }
}
