/*
 * Lists the error codes a profile error may carry, each bound to its JSON wire string through
 * @Json for Moshi and through value for encode and decode.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GetProfileExceptionErrorCodeEnum(val value: kotlin.String) {

    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION") SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),
    @Json(name = "ASCENTIS_EXCEPTION") ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),
    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION") ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),
    @Json(name = "ASCENTIS_JWT_NOT_FOUND_EXCEPTION") ASCENTIS_JWT_NOT_FOUND_EXCEPTION("ASCENTIS_JWT_NOT_FOUND_EXCEPTION"),
    @Json(name = "__get_profile") __GET_PROFILE("__get_profile");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is GetProfileExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns a valid [GetProfileExceptionErrorCodeEnum] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): GetProfileExceptionErrorCodeEnum? = data?.let {
          // Matching compares the raw object first, then lowercased text, so "__GET_PROFILE" or
          // "__get_profile" both decode to __GET_PROFILE; anything else gives null.
          val normalizedData = "$it".lowercase()
          values().firstOrNull{ value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
