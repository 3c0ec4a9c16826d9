/*
 * Lists the error codes the pals sign-up can report. It adds JWT-not-found and failed-sign-up
 * cases to the codes shared with plain sign-up. Moshi uses each @Json name, and encode and decode
 * convert between constants and strings. decode matches case-insensitively and returns null for
 * null or unmatched input.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SignUpPalsExceptionErrorCodeEnum(val value: String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

    @Json(name = "ASCENTIS_JWT_NOT_FOUND_EXCEPTION")
    ASCENTIS_JWT_NOT_FOUND_EXCEPTION("ASCENTIS_JWT_NOT_FOUND_EXCEPTION"),

    @Json(name = "SUNWAY_PALS_FAILED_SIGN_UP_EXCEPTION")
    SUNWAY_PALS_FAILED_SIGN_UP_EXCEPTION("SUNWAY_PALS_FAILED_SIGN_UP_EXCEPTION"),

    /**
     * Its wire value is lowercase, unlike the others, and it is still found by decode in any
     * letter case.
     */
    @Json(name = "__sign_up_pals")
    __SIGN_UP_PALS("__sign_up_pals");

    /**
     * Returns the value of the choice.
     *
     * @return string
     */
    override fun toString(): String = value

    companion object {
        /**
         * Encode Enum value
         */
        fun encode(data: Any?): String? {
            return when (data) {
                is SignUpPalsExceptionErrorCodeEnum -> data.toString()
                else -> {
                    // Anything that is not a SignUpPalsExceptionErrorCodeEnum has no encoding
                    null
                }
            }
        }

        /**
         * Decode Enum value
         */
        fun decode(data: Any?): SignUpPalsExceptionErrorCodeEnum? {
            if (data == null) {
                return null
            }
            val dataStr: String = data.toString().lowercase()
            // decode("ascentis_jwt_not_found_exception") lowercases both sides and returns
            // ASCENTIS_JWT_NOT_FOUND_EXCEPTION.
            return SignUpPalsExceptionErrorCodeEnum.values().firstOrNull {
                (data === it || dataStr == it.toString().lowercase())
            }
        }
    }
}
