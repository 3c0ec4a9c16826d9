/*
 * Models the kind of a mall location with five constants, each serialized under its own uppercase
 * text; encode accepts only instances of this enum and returns null for anything else, while
 * decode accepts either an instance or any value whose toString matches a constant's text.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LocationKindEnum(val value: String) {
    @Json(name = "LOCATION")
    LOCATION("LOCATION"),

    @Json(name = "SHOP")
    SHOP("SHOP"),

    @Json(name = "FACILITY")
    FACILITY("FACILITY"),

    @Json(name = "ESCALATOR")
    ESCALATOR("ESCALATOR"),

    @Json(name = "LIFT")
    LIFT("LIFT");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is LocationKindEnum) data.toString() else null
        }

        fun decode(data: Any?): LocationKindEnum? {
            if (data == null) {
                return null
            }
            // Comparison ignores case, so "shop" decodes to SHOP.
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
