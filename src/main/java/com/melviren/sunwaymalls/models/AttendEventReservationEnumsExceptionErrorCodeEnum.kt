/*
 * Maps the two reservation error codes between their wire strings and enum constants. Moshi
 * matches on the @Json names, while encode and decode convert values outside Moshi.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AttendEventReservationEnumsExceptionErrorCodeEnum(val value: String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

    @Json(name = "__attend_event_reservation")
    __ATTEND_EVENT_RESERVATION("__attend_event_reservation");

    /**
     * Returning the wire value means the string templates in encode and decode produce the JSON
     * name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Gives the wire string only for an instance of this enum; any other value, even a
         * matching string, yields null.
         */
        fun encode(data: Any?): String? = if (data is AttendEventReservationEnumsExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns a valid [AttendEventReservationEnumsExceptionErrorCodeEnum] for [data], null otherwise.
         */
        fun decode(data: Any?): AttendEventReservationEnumsExceptionErrorCodeEnum? = data?.let {
            // The match ignores case, so "serializer_validation_exception" resolves, while null or
            // unknown text gives null.
            val normalizedEnumValue = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedEnumValue == "$value".lowercase()
            }
        }
    }
}
