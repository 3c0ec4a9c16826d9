/*
 * Lists the error codes of a failed profile edit, each mapped to the string Moshi reads and
 * writes. toString, encode and decode all work on that string rather than the constant name.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EditProfileExceptionErrorCodeEnum(val value: String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION") SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),
    @Json(name = "ASCENTIS_EXCEPTION") ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),
    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION") ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),
    @Json(name = "ASCENTIS_JWT_NOT_FOUND_EXCEPTION") ASCENTIS_JWT_NOT_FOUND_EXCEPTION("ASCENTIS_JWT_NOT_FOUND_EXCEPTION"),
    @Json(name = "__edit_profile") __EDIT_PROFILE("__edit_profile");

    /**
     * The string differs from the constant name only for __EDIT_PROFILE, whose value is lowercase,
     * so encode emits "__edit_profile".
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Non-enum input, including null, gives null instead of a string.
         */
        fun encode(data: Any?) = if (data is EditProfileExceptionErrorCodeEnum) data.toString() else null

        // Matches the same constant or its value, ignoring case
        fun decode(data: Any?): EditProfileExceptionErrorCodeEnum? = data?.let {
            // Any object goes through toString, so "Ascentis_Exception" lowercases and matches
            // ASCENTIS_EXCEPTION; no match returns null.
            val normalizedData = it.toString().lowercase()
            values().firstOrNull { value -> it == value || normalizedData == value.toString().lowercase() }
        }
    }
}
