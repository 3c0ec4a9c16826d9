/*
 * Models a location's opening status with four constants; each constant's value doubles as its
 * JSON name and toString result, which the companion's encode and decode rely on to convert in
 * both directions.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LocationStatusEnum(val value: String) {
    @Json(name = "OPEN")
    OPEN("OPEN"),

    @Json(name = "CLOSED")
    CLOSED("CLOSED"),

    @Json(name = "COMING")
    COMING("COMING"),

    @Json(name = "TEMP_CLOSED")
    TEMP_CLOSED("TEMP_CLOSED");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is LocationStatusEnum) data.toString() else null
        }

        fun decode(data: Any?): LocationStatusEnum? {
            if (data == null) {
                return null
            }
            // Matching ignores case, so "temp_closed" gives TEMP_CLOSED, but "TEMP CLOSED" with a
            // space matches nothing and decode returns null.
            val lowerData = data.toString().lowercase()
            for (item in values()) {
                if (data == item) {
                    return item
                }
                val lowerItem = item.toString().lowercase()
                if (lowerData == lowerItem) {
                    return item
                }
            }
            return null
        }
    }
}
