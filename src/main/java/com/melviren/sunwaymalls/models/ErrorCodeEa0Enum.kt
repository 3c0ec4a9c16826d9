/*
 * Defines the error code strings a JSON payload may carry, maps each Moshi wire name to a
 * constant, and converts between constants and their string values.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class ErrorCodeEa0Enum(val value: String) {

    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

    @Json(name = "__participation_info")
    __PARTICIPATION_INFO("__participation_info");

    override fun toString(): String = value

    companion object {

        /**
         * Returns the string value only when given a constant of this enum; any other input, even
         * a matching plain string, gives null.
         */
        fun encode(data: kotlin.Any?): String? = if (data is ErrorCodeEa0Enum) "$data" else null

        // Matches by identity or by case-insensitive string value.
        fun decode(data: kotlin.Any?): ErrorCodeEa0Enum? = if (data != null) {
            val stringValue = "$data".lowercase(Locale.ROOT)
            values().firstOrNull { data == it || stringValue == "$it".lowercase(Locale.ROOT)}
        } else null
    }
}
