/*
 * Maps the four race values between their string form and enum constants; Moshi reads and writes
 * them by their @Json names, while the companion's encode and decode convert them by hand.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress(
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport"
)

/**
 * Values: CHINESE, INDIAN, OTHERS, MALAY
 */

@JsonClass(generateAdapter = false)
enum class RaceEnum(val value: String) {

    @Json(name = "CHINESE")
    CHINESE("CHINESE"),

    @Json(name = "INDIAN")
    INDIAN("INDIAN"),

    @Json(name = "OTHERS")
    OTHERS("OTHERS"),

    @Json(name = "MALAY")
    MALAY("MALAY");

    /**
     * Override toString()
     */
    override fun toString(): String {
        // Returns the wire value, which encode relies on when it interpolates the constant into a
        // string.
        return value.toString()
    }

    companion object {
        /**
         * Converts the RaceEnum to a String
         */
        fun encode(data: kotlin.Any?): kotlin.String? {
            val value = if (data is RaceEnum) "$data" else null
            return if (data == null) {
                null
            } else {
                value
            }
        }

        /**
         * Converts the data to a RaceEnum, ignoring case
         */
        fun decode(data: kotlin.Any?): RaceEnum? {
            // An argument that is already a RaceEnum matches by equality; anything else is
            // compared by its lowercased toString, so "malay" gives MALAY and "Malaysian" gives
            // null.
            data?.toString()?.lowercase()?.let {
                RaceEnum.values().forEach { value ->
                    if (data == value || it == value.toString().lowercase()) {
                        return value
                    }
                }
            }
            return null
        }
    }

}
