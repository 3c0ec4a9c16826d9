package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GetContestStatusEnumsExceptionErrorCodeEnum(val value: kotlin.String) {
    @Json(name = "__get_contest_status")
    __GET_CONTEST_STATUS("__get_contest_status");

    /**
     * Encoding and decoding both go through this wire value.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts a [GetContestStatusEnumsExceptionErrorCodeEnum] instance to its string value.
         *
         * @param data The value to encode.
         * @return The string value of [data] if it is a [GetContestStatusEnumsExceptionErrorCodeEnum], otherwise null.
         */
        fun encode(data: Any?): kotlin.String? {
            if (data is GetContestStatusEnumsExceptionErrorCodeEnum) {
                return data.toString()
            }
            return null
        }

        /**
         * Returns the value of a [GetContestStatusEnumsExceptionErrorCodeEnum] instance based on the given input.
         *
         * @param data The input value used to determine the corresponding [GetContestStatusEnumsExceptionErrorCodeEnum] value.
         * @return The corresponding [GetContestStatusEnumsExceptionErrorCodeEnum] value, or null if no match is found.
         */
        fun decode(data: Any?): GetContestStatusEnumsExceptionErrorCodeEnum? {
            data ?: return null
        	val normalizedData = data.toString().lowercase()
        	// A null input already returned null above. Otherwise this accepts the constant or a
        	// case-insensitive match, e.g. "__Get_Contest_Status", and returns null for unknown
        	// codes.
        	return values().firstOrNull { it -> it == data || it.toString().lowercase() == normalizedData }
        }
    }
}
