/*
 * Models mailing lists by mall display name, one constant each; unlike the constant names, each
 * value is the full display text with spaces and parentheses, and that text is what JSON uses,
 * what toString returns and what the companion's encode and decode convert.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MailingListsEnum(val value: String) {
    @Json(name = "Sunway Pyramid")
    PYRAMID("Sunway Pyramid"),

    @Json(name = "Sunway Pyramid (Leo Cubs)")
    PYRAMID_LEFT_PARENTHESIS_LEO_CUBS_RIGHT_PARENTHESIS("Sunway Pyramid (Leo Cubs)"),

    @Json(name = "Sunway Velocity")
    VELOCITY("Sunway Velocity"),

    @Json(name = "Sunway Carnival")
    CARNIVAL("Sunway Carnival"),

    @Json(name = "Sunway Putra")
    PUTRA("Sunway Putra"),

    @Json(name = "Sunway Malls")
    MALLS("Sunway Malls");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is MailingListsEnum) data.toString() else null
        }

        fun decode(data: Any?): MailingListsEnum? {
            if (data == null) {
                return null
            }
            // Input is matched against the display value, not the constant name: "sunway pyramid
            // (leo cubs)" decodes to its constant, while "PYRAMID" returns null.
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
