package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GetBadgesExceptionErrorCodeEnum(val value: kotlin.String) {
    @Json(name = "__get_badges")
    __GET_BADGES("__get_badges");

    override fun toString(): String = value

    companion object {
        /**
         * Converts a [GetBadgesExceptionErrorCodeEnum] instance to its string value.
         *
         * @param data The value to encode.
         * @return The string value of [data] if it is a [GetBadgesExceptionErrorCodeEnum], otherwise null.
         */
        fun encode(data: Any?): kotlin.String? {
            if (data is GetBadgesExceptionErrorCodeEnum) {
                return data.toString()
            }
            return null
        }

        /**
         * Returns the value of a [GetBadgesExceptionErrorCodeEnum] instance based on the given input.
         *
         * @param data The input value used to determine the corresponding [GetBadgesExceptionErrorCodeEnum] value.
         * @return The corresponding [GetBadgesExceptionErrorCodeEnum] value, or null if no match is found.
         */
        fun decode(data: Any?): GetBadgesExceptionErrorCodeEnum? {
            data ?: return null
        	val normalizedData = data.toString().lowercase()
        	// Matches the constant itself or any string equal to the wire value ignoring case, so
        	// "__GET_BADGES" also decodes; anything else yields null.
        	return values().firstOrNull { it -> it == data || it.toString().lowercase() == normalizedData }
        }
    }
}
