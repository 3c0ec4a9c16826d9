/*
 * Models an escalator's direction as three constants whose JSON name, string value and toString
 * output are the same text, letting the companion's encode and decode move between the enum and
 * that string.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LocationEscalatorKindEnum(val value: String) {
    @Json(name = "UP")
    UP("UP"),

    @Json(name = "DOWN")
    DOWN("DOWN"),

    @Json(name = "TWOWAY")
    TWOWAY("TWOWAY");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is LocationEscalatorKindEnum) data.toString() else null
        }

        fun decode(data: Any?): LocationEscalatorKindEnum? {
            if (data == null) {
                return null
            }
            val lowerData = data.toString().lowercase()
            for (item in values()) {
                // An enum instance passed in matches itself; otherwise its text is compared
                // lowercased, so "twoway" yields TWOWAY and unknown text yields null.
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
