/*
 * Error codes the all-rewards request can report, each paired with its exact wire string; toString
 * returns that string, so encode and decode both work on it.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GetAllRewardsEnumsExceptionErrorCodeEnum(val value: String) {
    @Json(name = "ASCENTIS_EXCEPTION") ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),
    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION") ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),
    @Json(name = "__get_all_rewards") __GET_ALL_REWARDS("__get_all_rewards");

    override fun toString(): String = value

    companion object {
        /**
         * Only instances of this enum encode; any other input gives null.
         */
        fun encode(data: Any?): String? = if (data is GetAllRewardsEnumsExceptionErrorCodeEnum) "$data" else null

        /**
         * Matches case-insensitively against each constant's string, e.g. "ascentis_exception"
         * gives ASCENTIS_EXCEPTION; unknown or null input gives null.
         */
        fun decode(data: Any?): GetAllRewardsEnumsExceptionErrorCodeEnum? = values().firstOrNull { 
                        it -> "$it".lowercase() == "${data ?: ""}".lowercase() 
                        }
    }
}
