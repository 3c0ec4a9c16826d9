package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * * `NOTHING` - nothing * `INVALID` - invalid * `GENERATE` - generate
 *
 * Values: NOTHING,INVALID,GENERATE
 */

@JsonClass(generateAdapter = false)
enum class ReceiptStatusEnum(val value: kotlin.String) {

    @Json(name = "NOTHING")
    NOTHING("NOTHING"),

    @Json(name = "INVALID")
    INVALID("INVALID"),

    @Json(name = "GENERATE")
    GENERATE("GENERATE");

    /**
     * Override [toString()] to return the serialized value instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the enum to its string value.
         *
         * @returns [kotlin.String?]
         */
        fun encode(data: kotlin.Any?): kotlin.String? =
            if (data is ReceiptStatusEnum) "$data" else null

        /**
         * Creates the enum from a value, matching its string form case-insensitively.
         *
         * @returns [ReceiptStatusEnum?]
         */
        fun decode(data: kotlin.Any?): ReceiptStatusEnum? = data?.let {
            // Kotlin's lowercase() ignores the device locale, so "INVALID", "invalid" and
            // "Invalid" all decode to INVALID. A null input returns null before this runs.
            val normalizedData = "$it".lowercase()
            // The enum instance itself also matches. A value that matches nothing yields null
            // rather than an exception.
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
