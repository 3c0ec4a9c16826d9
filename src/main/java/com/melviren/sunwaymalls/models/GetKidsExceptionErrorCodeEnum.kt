/*
 * Lists the error codes a kids lookup can report, each serialized to JSON by its value string;
 * toString returns that value, which both encode and decode depend on.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: SERIALIZER_VALIDATION_EXCEPTION,ASCENTIS_EXCEPTION,ASCENTIS_INTERNAL_SERVER_EXCEPTION,ASCENTIS_JWT_NOT_FOUND_EXCEPTION,__GET_KIDS
 */

@JsonClass(generateAdapter = false)
enum class GetKidsExceptionErrorCodeEnum(val value: kotlin.String) {

    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

    @Json(name = "ASCENTIS_JWT_NOT_FOUND_EXCEPTION")
    ASCENTIS_JWT_NOT_FOUND_EXCEPTION("ASCENTIS_JWT_NOT_FOUND_EXCEPTION"),

    /**
     * This is the only constant with a lowercase JSON name; the other four keep upper case.
     */
    @Json(name = "__get_kids")
    __GET_KIDS("__get_kids");

    override fun toString(): kotlin.String = value

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is GetKidsExceptionErrorCodeEnum) "$data" else null

        /**
         * Matching ignores case, so "__GET_KIDS" and "ascentis_exception" both resolve; the first
         * match in declaration order wins, and unmatched text or null gives null.
         */
        fun decode(data: kotlin.Any?): com.melviren.sunwaymalls.models.GetKidsExceptionErrorCodeEnum? = data?.let {
            val normalizedData = "$it".lowercase()
            com.melviren.sunwaymalls.models.GetKidsExceptionErrorCodeEnum.values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
