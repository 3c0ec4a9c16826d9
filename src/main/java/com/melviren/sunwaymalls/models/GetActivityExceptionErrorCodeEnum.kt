/*
 * Lists the error codes the activity request can report, and converts between the enum and its
 * wire string.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GetActivityExceptionErrorCodeEnum(val value: String) {
    @Json(name = "__get_activity") __GET_ACTIVITY("__get_activity");

    override fun toString(): String = value

    companion object {
        /**
         * Returns the constant's string value for any instance of this enum, and null for anything
         * else.
         */
        fun encode(data: Any?): String? = if (data is GetActivityExceptionErrorCodeEnum) "$data" else null

        /**
         * Compares text case-insensitively, so "__GET_ACTIVITY" decodes to __GET_ACTIVITY; null
         * input becomes empty text, matches nothing and yields null.
         */
        fun decode(data: Any?): GetActivityExceptionErrorCodeEnum? = values().firstOrNull { 
                        it -> "$it".lowercase() == "${data ?: ""}".lowercase() 
                        }
    }
}
