package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The voucher kind will be stated here.
 * Values: ACTIVE,EXPIRED,USED,VOIDED
 */

@JsonClass(generateAdapter = false)
enum class CollectedVoucherKindEnum(val value: String) {
    /**
     * Each JSON name equals value, so Moshi output, toString and encode all give the same string.
     */
    @Json(name = "ACTIVE")
    ACTIVE("ACTIVE"),

    @Json(name = "EXPIRED")
    EXPIRED("EXPIRED"),

    @Json(name = "USED")
    USED("USED"),

    @Json(name = "VOIDED")
    VOIDED("VOIDED");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * [value].
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): String? = if (data is CollectedVoucherKindEnum) "$data" else null

        /**
         * Returns a valid [CollectedVoucherKindEnum] for [data], null otherwise.
         */
        fun decode(data: Any?): CollectedVoucherKindEnum? = data?.let {
            // Matching ignores case, so "used" or "Used" decodes to USED. A null or unrecognised
            // input returns null rather than throwing.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
