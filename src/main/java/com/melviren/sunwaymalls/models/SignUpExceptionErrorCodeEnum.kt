/*
 * Lists the error codes a sign-up failure can report, each tied to an identical wire string
 * through its @Json name and its value. The encode and decode functions turn constants into
 * strings and back for callers that hold untyped data. decode matches the constant itself or a
 * case-insensitive string, and returns null on null or unknown input.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SignUpExceptionErrorCodeEnum(val value: String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

    @Json(name = "ASCENTIS_MEMBER_ALREADY_EXISTS_EXCEPTION")
    ASCENTIS_MEMBER_ALREADY_EXISTS_EXCEPTION("ASCENTIS_MEMBER_ALREADY_EXISTS_EXCEPTION"),

    /**
     * This is the only constant whose wire value is lowercase. Because decode ignores case, both
     * "__sign_up" and "__SIGN_UP" resolve to it.
     */
    @Json(name = "__sign_up")
    __SIGN_UP("__sign_up");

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
            // Only a SignUpExceptionErrorCodeEnum yields a string; raw strings and null both give
            // null.
            return when (data) {
                is SignUpExceptionErrorCodeEnum -> data.toString()
                else -> {
                    // Anything that is not a SignUpExceptionErrorCodeEnum has no encoding
                    null
                }
            }
        }

        /**
         * Decode Enum value
         */
        fun decode(data: Any?): SignUpExceptionErrorCodeEnum? {
            if (data == null) {
                return null
            }
            val dataStr: String = data.toString().lowercase()
            // The identity check lets an existing constant pass straight through, while the string
            // comparison handles raw JSON text.
            return SignUpExceptionErrorCodeEnum.values().firstOrNull {
                (data === it || dataStr == it.toString().lowercase())
            }
        }
    }
}
