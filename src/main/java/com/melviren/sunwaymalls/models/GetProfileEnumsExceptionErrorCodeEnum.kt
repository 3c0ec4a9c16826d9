/*
 * Lists the error codes a profile-enums error may carry, each holding its JSON wire string; encode
 * and decode convert between constants and those strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GetProfileEnumsExceptionErrorCodeEnum(val value: kotlin.String) {

    @Json(name = "ASCENTIS_EXCEPTION") ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),
    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION") ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),
    @Json(name = "__get_profile_enums") __GET_PROFILE_ENUMS("__get_profile_enums");

    /**
     * Returns the wire string, so encode's "$data" yields e.g. "ASCENTIS_EXCEPTION".
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is GetProfileEnumsExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns a valid [GetProfileEnumsExceptionErrorCodeEnum] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): GetProfileEnumsExceptionErrorCodeEnum? = data?.let {
          // Lowercasing both sides makes matching case-insensitive, so "ascentis_exception"
          // decodes to ASCENTIS_EXCEPTION; null input or no match yields null.
          val normalizedData = "$it".lowercase()
          values().firstOrNull{ value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
