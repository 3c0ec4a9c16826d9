package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GetOTPExceptionErrorCodeEnum(val value: String) {

    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

    @Json(name = "__get_otp")
    __GET_OTP("__get_otp");

    /**
     * Override [toString()] to return [value] instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): kotlin.String? = if (data is GetOTPExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns a valid [GetOTPExceptionErrorCodeEnum] for [data], null otherwise.
         */
        fun decode(data: Any?): GetOTPExceptionErrorCodeEnum? = data?.let {
          // Any input is stringified, so a String such as "__GET_OTP" or "__get_otp" matches
          // regardless of case.
          val normalizedEnumValue = "$data".lowercase()
          // Returns the first match in declaration order, or null when nothing matches; null input
          // returns null before this runs.
          values().firstOrNull{ value ->
            it == value || normalizedEnumValue == "$value".lowercase()
          }
        }
    }
}
