package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("ARRAY_OF_NOTHING_OVERLOAD", "EMPTY_RANGE", "CONTRADICTING_BOUNDS_WARNING", "REDUNDANT_CALL_OF_CONVERSION_METHOD")
@JsonClass(generateAdapter = false)
enum class ValidateOTPExceptionErrorCodeEnum(val value: kotlin.String) {

    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

    @Json(name = "ASCENTIS_FAILED_TO_VALIDATE_OTP_EXCEPTION")
    ASCENTIS_FAILED_TO_VALIDATE_OTP_EXCEPTION("ASCENTIS_FAILED_TO_VALIDATE_OTP_EXCEPTION"),

    @Json(name = "__validate_otp")
    __VALIDATE_OTP("__validate_otp");

    /**
     * Returns the wire value instead of the enum constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ValidateOTPExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns a valid [ValidateOTPExceptionErrorCodeEnum] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ValidateOTPExceptionErrorCodeEnum? = data?.let {
          // Case is ignored on both sides, so "ascentis_failed_to_validate_otp_exception" still
          // decodes; null or an unknown code returns null.
          val normalizedData = "$it".lowercase()
          // An enum instance passed in also matches through the equality check before the string
          // comparison.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
