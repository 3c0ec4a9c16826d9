/*
 * Lists the amenity booking error codes, each tied to its exact JSON string. The encode and decode
 * helpers convert between those strings and the constants by way of toString.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BookAmenityExceptionErrorCodeEnum(val value: String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

    @Json(name = "ASCENTIS_AMENITY_BOOKING_FAILED_EXCEPTION")
    ASCENTIS_AMENITY_BOOKING_FAILED_EXCEPTION("ASCENTIS_AMENITY_BOOKING_FAILED_EXCEPTION"),

    @Json(name = "__book_amenity")
    __BOOK_AMENITY("__book_amenity"),

    ;

    /**
     * Returns the wire string, so encode's string interpolation and decode's comparison both work
     * on that string rather than the constant name.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Returns the wire string for a constant of this enum, and null for any other value,
         * including null.
         */
        fun encode(data: Any?): String? {
            return if (data is BookAmenityExceptionErrorCodeEnum) {
                "$data"
            } else {
                null
            }
        }

        /**
         * Compares the lowercased input with each constant's lowercased wire value, or with the
         * constant itself. For example, "__BOOK_AMENITY" becomes "__book_amenity" and returns
         * __BOOK_AMENITY; returns null when the input is null or nothing matches.
         */
        fun decode(data: Any?): BookAmenityExceptionErrorCodeEnum? {
            if (data != null) {
                val dataStandardized = "$data".lowercase()
                values().forEach { value ->
                    if (dataStandardized == "$value".lowercase() || data == value) {
                        return value
                    }
                }
            }
            return null
        }
    }
}
