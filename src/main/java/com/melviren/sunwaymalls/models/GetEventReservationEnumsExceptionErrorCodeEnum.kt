package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GetEventReservationEnumsExceptionErrorCodeEnum(val value: kotlin.String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),
    @Json(name = "__get_event_reservation")
    __GET_EVENT_RESERVATION("__get_event_reservation");

    /**
     * Exposes the wire value that encode returns and decode compares against.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts a [GetEventReservationEnumsExceptionErrorCodeEnum] instance to its string value.
         *
         * @param data The value to encode.
         * @return The string value of [data] if it is a [GetEventReservationEnumsExceptionErrorCodeEnum], otherwise null.
         */
        fun encode(data: Any?): kotlin.String? {
            if (data is GetEventReservationEnumsExceptionErrorCodeEnum) {
                return data.toString()
            }
            return null
        }

        /**
         * Returns the value of a [GetEventReservationEnumsExceptionErrorCodeEnum] instance based on the given input.
         *
         * @param data The input value used to determine the corresponding [GetEventReservationEnumsExceptionErrorCodeEnum] value.
         * @return The corresponding [GetEventReservationEnumsExceptionErrorCodeEnum] value, or null if no match is found.
         */
        fun decode(data: Any?): GetEventReservationEnumsExceptionErrorCodeEnum? {
            data ?: return null
        	val normalizedData = data.toString().lowercase()
        	// Both sides are lowercased, so "serializer_validation_exception" and
        	// "SERIALIZER_VALIDATION_EXCEPTION" map to the same constant. Unrecognised codes give
        	// null.
        	return values().firstOrNull { it -> it == data || it.toString().lowercase() == normalizedData }
        }
    }
}
