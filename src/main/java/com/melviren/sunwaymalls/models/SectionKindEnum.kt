/*
 * Maps the five section kinds to and from their wire strings. Moshi reads and writes each constant
 * by its @Json name. The encode and decode functions convert loosely typed values by hand: encode
 * gives a string only for an actual constant, and decode accepts either the constant itself or any
 * value whose toString matches a constant's value, ignoring case.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SectionKindEnum(val value: String) {
    @Json(name = "CONTEST")
    CONTEST("CONTEST"),

    @Json(name = "EVENT")
    EVENT("EVENT"),

    @Json(name = "JOURNEY")
    JOURNEY("JOURNEY"),

    @Json(name = "PROMOTION")
    PROMOTION("PROMOTION"),

    @Json(name = "LOCATION")
    LOCATION("LOCATION");

    /**
     * Returns the value of the choice.
     *
     * @return string
     */
    override fun toString(): String = value

    companion object {
        /**
         * Encode Enum value
         */
        fun encode(data: Any?): String? {
            return when (data) {
                is SectionKindEnum -> data.toString()
                else -> {
                    // Anything that is not a SectionKindEnum has no encoding
                    null
                }
            }
        }

        /**
         * Decode Enum value
         */
        fun decode(data: Any?): SectionKindEnum? {
            if (data == null) {
                return null
            }
            val dataStr: String = data.toString().lowercase()
            // Both sides are lowercased, so decode("Promotion") becomes "promotion" and returns
            // PROMOTION. A string with no match returns null instead of throwing.
            return SectionKindEnum.values().firstOrNull {
                (data === it || dataStr == it.toString().lowercase())
            }
        }
    }
}
