/*
 * Holds the single error code Moshi reads from an activity content types error body, with encode
 * and decode converting between the constant and its string value.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* Error_retrieving_global_event_content Example: __get_activity_content_types
* Values: __GET_ACTIVITY_CONTENT_TYPES
*/
@JsonClass(generateAdapter = false)
enum class GetActivityContentTypesExceptionErrorCodeEnum(val value: String) {

    @Json(name = "__get_activity_content_types")
    __GET_ACTIVITY_CONTENT_TYPES("__get_activity_content_types");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): kotlin.String? = if (data is GetActivityContentTypesExceptionErrorCodeEnum) "$data" else null
        
        /**
         * Null input returns null; otherwise the input is compared lowercased, so
         * "__GET_ACTIVITY_CONTENT_TYPES" matches the constant and any other text yields null.
         */
        fun decode(data: Any?): GetActivityContentTypesExceptionErrorCodeEnum? = data?.let {
            val normalizedData = "$it".lowercase()
            GetActivityContentTypesExceptionErrorCodeEnum.values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
