/*
 * Enumerates OTP purposes, where each value string is both the JSON name and the toString result,
 * and encode and decode map values to and from those strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class OTPTypeEnum(val value: String) {
    @Json(name = "SIGNUP")
    SIGNUP("SIGNUP"),

    @Json(name = "RESET_PASSWORD")
    RESET_PASSWORD("RESET_PASSWORD"),

    @Json(name = "-")
    MINUS("-");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Only OTPTypeEnum instances encode; a plain String such as "SIGNUP" yields null.
         */
        fun encode(data: Any?): String? {
            return if (data is OTPTypeEnum)
                data.toString()
            else
                null
        }

        fun decode(data: Any?): OTPTypeEnum? {
            if (null != data) {
                val toFind = data.toString().toLowerCase(Locale.ROOT)
                for (v in OTPTypeEnum.values()) {
                    // Matches by identity or by case-insensitive text, so "reset_password" returns
                    // RESET_PASSWORD, and no match gives null.
                    if (data === v || toFind == v.toString().toLowerCase(Locale.ROOT))
                        return v
                }
            }
            return null
        }
    }
}
