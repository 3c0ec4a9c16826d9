/*
 * Lists the kinds of action; each constant's name is also its JSON string and its toString result,
 * and the companion encodes and decodes these values.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defines KindB91Enum
 *
 * Values: SIGN_UP,ATTEND_EVENT,COMPLETE_JOURNEY,PARTICIPATE_CONTEST,RESERVE_EVENT,CHECK_IN
 */

@JsonClass(generateAdapter = false)
enum class KindB91Enum(val value: String) {

    @Json(name = "SIGN_UP")
    SIGN_UP("SIGN_UP"),

    @Json(name = "ATTEND_EVENT")
    ATTEND_EVENT("ATTEND_EVENT"),

    @Json(name = "COMPLETE_JOURNEY")
    COMPLETE_JOURNEY("COMPLETE_JOURNEY"),

    @Json(name = "PARTICIPATE_CONTEST")
    PARTICIPATE_CONTEST("PARTICIPATE_CONTEST"),

    @Json(name = "RESERVE_EVENT")
    RESERVE_EVENT("RESERVE_EVENT"),

    @Json(name = "CHECK_IN")
    CHECK_IN("CHECK_IN");

    override fun toString(): String = value

    companion object {
        /**
         * Gives the name only for a constant of this enum; a plain string or any other value gives
         * null.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is KindB91Enum) "$data" else null
        fun decode(data: kotlin.Any?): KindB91Enum? = data?.let {
            val normalizedData = "$it".lowercase()
            // Matches the constant itself or text equal to a name in any case, so "check_in" gives
            // CHECK_IN; null input or no match gives null.
            values().firstOrNull { value -> it == value || normalizedData == "$value".lowercase() }
        }
    }
}
