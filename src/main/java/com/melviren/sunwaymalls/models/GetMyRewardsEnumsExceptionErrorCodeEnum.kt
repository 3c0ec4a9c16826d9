package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GetMyRewardsEnumsExceptionErrorCodeEnum(val value: String) {

    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

    @Json(name = "__get_my_rewards")
    __GET_MY_REWARDS("__get_my_rewards");

    /**
     * Override [toString()] to return [value] instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): kotlin.String? = if (data is GetMyRewardsEnumsExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns a valid [GetMyRewardsEnumsExceptionErrorCodeEnum] for [data], null otherwise.
         */
        fun decode(data: Any?): GetMyRewardsEnumsExceptionErrorCodeEnum? = data?.let {
          // Lowercasing both sides makes matching case-insensitive, so "ascentis_exception" and
          // "Ascentis_Exception" both decode to ASCENTIS_EXCEPTION.
          val normalizedEnumValue = "$data".lowercase()
          // An enum instance passed in matches itself directly; null input and anything that
          // matches no value both yield null.
          values().firstOrNull{ value ->
            it == value || normalizedEnumValue == "$value".lowercase()
          }
        }
    }
}
