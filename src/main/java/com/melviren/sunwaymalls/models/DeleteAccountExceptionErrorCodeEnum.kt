/*
 * Lists the error codes of a failed account deletion, each tied to its JSON string, with helpers
 * converting between constants and those strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeleteAccountExceptionErrorCodeEnum(val value: String) {
    @Json(name = "ASCENTIS_EXCEPTION") ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),
    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION") ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),
    @Json(name = "__delete_account") __DELETE_ACCOUNT("__delete_account");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Gives the wire string only for this enum's constants; any other input, null included,
         * yields null.
         */
        fun encode(data: Any?) = if (data is DeleteAccountExceptionErrorCodeEnum) data.toString() else null

        // Matches the same constant or its value, ignoring case
        fun decode(data: Any?): DeleteAccountExceptionErrorCodeEnum? = data?.let {
            // For example "__Delete_Account" lowercases to "__delete_account" and matches
            // __DELETE_ACCOUNT; text matching no value returns null.
            val normalizedData = it.toString().lowercase()
            values().firstOrNull { value -> it == value || normalizedData == value.toString().lowercase() }
        }
    }
}
