/*
 * Lists the error codes a login failure can carry, each bound to its JSON string. The companion
 * converts constants to that string and parses strings back without regard to case.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ErrorCode117Enum(val value: String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION") SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),
    @Json(name = "ASCENTIS_EXCEPTION") ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),
    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION") ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),
    @Json(name = "ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION") ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION("ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION"),
    @Json(name = "__login") __LOGIN("__login");

    /**
     * Returning the value keeps encode output equal to the JSON name, so __LOGIN encodes as
     * "__login".
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Anything not of this enum, null included, gives null.
         */
        fun encode(data: Any?) = if (data is ErrorCode117Enum) data.toString() else null

        // Matches the same constant or its value, ignoring case
        fun decode(data: Any?): ErrorCode117Enum? = data?.let {
            // For example "ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION" and its lowercase form both match
            // the same constant; unknown text returns null.
            val normalizedData = it.toString().lowercase()
            values().firstOrNull { value -> it == value || normalizedData == value.toString().lowercase() }
        }
    }
}
