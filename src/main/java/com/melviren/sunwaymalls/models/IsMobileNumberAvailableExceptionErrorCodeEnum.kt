/*
 * Defines the error codes for the mobile-number availability exception, mapped to and from JSON by
 * Moshi through each constant's @Json name. The encode method turns a constant into its wire
 * string, and decode turns a constant or string back into a constant.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: SERIALIZER_VALIDATION_EXCEPTION,ASCENTIS_EXCEPTION,ASCENTIS_INTERNAL_SERVER_EXCEPTION,__IS_MOBILE_NUMBER_AVAILABLE
 */
@JsonClass(generateAdapter = false)
enum class IsMobileNumberAvailableExceptionErrorCodeEnum(val value: kotlin.String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION") SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),
    @Json(name = "ASCENTIS_EXCEPTION") ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),
    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION") ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),
    /**
     * The wire value here is lowercase, unlike the constant's name, so toString and encode give
     * "__is_mobile_number_available".
     */
    @Json(name = "__is_mobile_number_available") __IS_MOBILE_NUMBER_AVAILABLE("__is_mobile_number_available");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Only enum constants encode; any other input, including a plain matching string, gives
         * null.
         */
        fun encode(data: Any?): kotlin.String? = if (data is IsMobileNumberAvailableExceptionErrorCodeEnum) "$data" else null

        // Matches either the same constant or a case-insensitive match on its value
        fun decode(data: Any?): IsMobileNumberAvailableExceptionErrorCodeEnum? = when {
            data == null -> null
            else -> values().firstOrNull { data == it || "$data".lowercase() == "$it".lowercase() }
        }
    }
}
