/*
 * Error codes a contact-us submission can report, each holding its wire string, used by Moshi
 * through the @Json names and returned by toString.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class ContactUsFormCreateExceptionErrorCodeEnum(val value: String) {
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION") SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),
    @Json(name = "__submit_contact_us_form") __SUBMIT_CONTACT_US_FORM("__submit_contact_us_form");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is ContactUsFormCreateExceptionErrorCodeEnum) data.toString() else null
        }

        fun decode(data: Any?): ContactUsFormCreateExceptionErrorCodeEnum? {
            if (data == null) {
                return null
            }
            val lowercaseData = data.toString().toLowerCase(Locale.ROOT)
            // Checks each constant in declaration order, and the first match on the constant or
            // its value ignoring case wins, so "__SUBMIT_CONTACT_US_FORM" gives
            // __SUBMIT_CONTACT_US_FORM; no match returns null.
            for (v in values()) {
                if (data == v || lowercaseData == v.toString().toLowerCase(Locale.ROOT)) {
                    return v
                }
            }
            return null
        }
    }
}
