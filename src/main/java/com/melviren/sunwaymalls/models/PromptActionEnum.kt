/*
 * Maps the two prompt actions between their string form and enum constants; Moshi reads and writes
 * them by their @Json names, while the companion's encode and decode do the same conversion by
 * hand.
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
 * Values: NOTHING, GENERATE
 */

@JsonClass(generateAdapter = false)
enum class PromptActionEnum(val value: String) {

    @Json(name = "NOTHING")
    NOTHING("NOTHING"),

    @Json(name = "GENERATE")
    GENERATE("GENERATE");

    /**
     * Override toString()
     */
    override fun toString(): String {
        return value.toString()
    }

    companion object {
        /**
         * Converts the PromptActionEnum to a String
         */
        fun encode(data: kotlin.Any?): kotlin.String? {
            // Only a PromptActionEnum yields a string, through toString, so passing the text
            // "NOTHING" itself gives null, just as null input does.
            val value = if (data is PromptActionEnum) "$data" else null
            return if (data == null) {
                null
            } else {
                value
            }
        }

        /**
         * Converts the data to a PromptActionEnum, ignoring case
         */
        fun decode(data: kotlin.Any?): PromptActionEnum? {
            // Both sides are lowercased before comparing, so "generate" or "Generate" gives
            // GENERATE; input matching no value falls through to null.
            data?.toString()?.lowercase()?.let {
                PromptActionEnum.values().forEach { value ->
                    if (data == value || it == value.toString().lowercase()) {
                        return value
                    }
                }
            }
            return null
        }
    }

}
