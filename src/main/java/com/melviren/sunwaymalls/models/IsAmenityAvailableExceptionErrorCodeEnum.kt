/*
 * Enumerates the error codes a failed amenity-availability check can carry. Each constant keeps
 * its JSON text in value, which feeds the @Json mapping, toString and the encode and decode
 * helpers.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Locale

/**
 * error code
 *
 * Values: SERIALIZER_VALIDATION_EXCEPTION,ASCENTIS_EXCEPTION,ASCENTIS_INTERNAL_SERVER_EXCEPTION,ASCENTIS_AMENITY_NOT_AVAILABLE_EXCEPTION,ASCENTIS_JWT_NOT_FOUND_EXCEPTION,__IS_AMENITY_AVAILABLE
 */

@JsonClass(generateAdapter = false)
enum class IsAmenityAvailableExceptionErrorCodeEnum(val value: String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

    @Json(name = "ASCENTIS_AMENITY_NOT_AVAILABLE_EXCEPTION")
    ASCENTIS_AMENITY_NOT_AVAILABLE_EXCEPTION("ASCENTIS_AMENITY_NOT_AVAILABLE_EXCEPTION"),

    @Json(name = "ASCENTIS_JWT_NOT_FOUND_EXCEPTION")
    ASCENTIS_JWT_NOT_FOUND_EXCEPTION("ASCENTIS_JWT_NOT_FOUND_EXCEPTION"),

    /**
     * Unlike the other constants, this wire text is lowercase with leading underscores, so it
     * differs from the constant name. decode still finds it because the comparison ignores case.
     */
    @Json(name = "__is_amenity_available")
    __IS_AMENITY_AVAILABLE("__is_amenity_available");

    /**
     * Makes string templates produce the wire text, which encode returns and decode compares
     * against.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Returns null for anything that is not this enum, including null.
         */
        fun encode(data: Any?): String? = if (data is IsAmenityAvailableExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns the first constant whose value equals the input's string form, ignoring case
         * under Locale.ROOT. For example, "ascentis_exception" gives ASCENTIS_EXCEPTION, and input
         * that matches nothing gives null.
         */
        fun decode(data: Any?): IsAmenityAvailableExceptionErrorCodeEnum? = IsAmenityAvailableExceptionErrorCodeEnum.values().firstOrNull { value ->
            "$data".lowercase(Locale.ROOT) == "$value".lowercase(Locale.ROOT)
        }
    }
}
