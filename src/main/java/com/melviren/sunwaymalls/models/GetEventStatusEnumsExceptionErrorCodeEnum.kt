/*
 * Defines a one-constant error code enum whose JSON name, stored value and toString text are
 * identical, with helpers converting it to and from text.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: __GET_EVENT_STATUS
 */

@JsonClass(generateAdapter = false)
enum class GetEventStatusEnumsExceptionErrorCodeEnum(val value: kotlin.String) {

    @Json(name = "__get_event_status")
    __GET_EVENT_STATUS("__get_event_status");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Returns the value string for a constant and null for anything else.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is GetEventStatusEnumsExceptionErrorCodeEnum) "$data" else null

        /**
         * Matches the enum itself or any text equal to a value ignoring case, so
         * "__GET_EVENT_STATUS" decodes; null input yields null.
         */
        fun decode(data: kotlin.Any?): com.melviren.sunwaymalls.models.GetEventStatusEnumsExceptionErrorCodeEnum? = data?.let {
            val normalizedData = "$it".lowercase()
            com.melviren.sunwaymalls.models.GetEventStatusEnumsExceptionErrorCodeEnum.values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
