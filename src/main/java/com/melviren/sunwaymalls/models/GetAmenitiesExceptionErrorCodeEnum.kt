/*
 * Error codes the amenities request can report, with one extra serializer-validation case, each
 * paired with its exact wire string; toString returns that string, and encode and decode convert
 * through it.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GetAmenitiesExceptionErrorCodeEnum(val value: String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION") SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),
    @Json(name = "ASCENTIS_EXCEPTION") ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),
    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION") ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),
    @Json(name = "__get_amenities") __GET_AMENITIES("__get_amenities");

    override fun toString(): String = value

    companion object {
        /**
         * Gives the wire string for an instance of this enum, and null for any other value,
         * including null.
         */
        fun encode(data: Any?): String? = if (data is GetAmenitiesExceptionErrorCodeEnum) "$data" else null

        /**
         * Scans the constants in declaration order and returns the first whose string equals the
         * input ignoring case, e.g. "Serializer_Validation_Exception" gives
         * SERIALIZER_VALIDATION_EXCEPTION; null input or no match returns null.
         */
        fun decode(data: Any?): GetAmenitiesExceptionErrorCodeEnum? = values().firstOrNull { 
                        it -> "$it".lowercase() == "${data ?: ""}".lowercase() 
                        }
    }
}
