/*
 * Lists the income bands as constants that keep their wire text in value, which is used for the
 * JSON names, for toString and for the case-insensitive lookup in decode.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Locale

/**
 * income group
 *
 * Values: UP_TO_RM1_500,RM1_501_RM3_000,RM3_001_RM5_000,RM5_001_RM8_000,RM8_001_RM10_000,RM10_000_ABOVE,NOT_APPLICABLE
 */

@JsonClass(generateAdapter = false)
enum class IncomeGroupEnum(val value: String) {
    @Json(name = "Up_to_RM1_500")
    UP_TO_RM1_500("Up_to_RM1_500"),

    @Json(name = "RM1_501_RM3_000")
    RM1_501_RM3_000("RM1_501_RM3_000"),

    @Json(name = "RM3_001_RM5_000")
    RM3_001_RM5_000("RM3_001_RM5_000"),

    @Json(name = "RM5_001_RM8_000")
    RM5_001_RM8_000("RM5_001_RM8_000"),

    @Json(name = "RM8_001_RM10_000")
    RM8_001_RM10_000("RM8_001_RM10_000"),

    @Json(name = "RM10_000_above")
    RM10_000_ABOVE("RM10_000_above"),

    @Json(name = "Not_Applicable")
    NOT_APPLICABLE("Not_Applicable");

    /**
     * Returns the wire text, so "$x" in encode and decode gives, for example, Up_to_RM1_500 rather
     * than UP_TO_RM1_500.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Any input that is not this enum, including null, gives null.
         */
        fun encode(data: Any?): String? = if (data is IncomeGroupEnum) "$data" else null

        /**
         * Scans all constants and lowercases both sides with Locale.ROOT, so "rm10_000_ABOVE"
         * matches RM10_000_ABOVE. A null input becomes "null", matches nothing and returns null.
         */
        fun decode(data: Any?): IncomeGroupEnum? = IncomeGroupEnum.values().firstOrNull { value ->
            "$data".lowercase(Locale.ROOT) == "$value".lowercase(Locale.ROOT)
        }
    }
}
