package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The error code will be stated here.
 * Values: ASCENTIS_EXCEPTION,ASCENTIS_INTERNAL_SERVER_EXCEPTION,__COLLECT_VOUCHER
 */

@JsonClass(generateAdapter = false)
enum class CollectVoucherEnumsExceptionErrorCodeEnum(val value: String) {
    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

    /**
     * This is the only constant whose wire name is lowercase. toString and encode therefore give
     * "__collect_voucher", not the constant's name.
     */
    @Json(name = "__collect_voucher")
    __COLLECT_VOUCHER("__collect_voucher");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * [value].
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): String? = if (data is CollectVoucherEnumsExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns a valid [CollectVoucherEnumsExceptionErrorCodeEnum] for [data], null otherwise.
         */
        fun decode(data: Any?): CollectVoucherEnumsExceptionErrorCodeEnum? = data?.let {
            // Matching ignores case, so "ascentis_exception" decodes to ASCENTIS_EXCEPTION. A null
            // or unmatched input returns null.
            val normalizedData = "$it".lowercase()
            // it == value also accepts an enum instance passed directly.
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
