package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GetObjectsByContentTypeExceptionErrorCodeEnum(val value: String) {

    /**
     * This constant's value equals its JSON name, so encode output decodes back to it.
     */
    @Json(name = "__get_objects_by_content_type")
    __GET_OBJECTS_BY_CONTENT_TYPE("__get_objects_by_content_type");

    /**
     * Override [toString()] to return [value] instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): kotlin.String? = if (data is GetObjectsByContentTypeExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns a valid [GetObjectsByContentTypeExceptionErrorCodeEnum] for [data], null otherwise.
         */
        fun decode(data: Any?): GetObjectsByContentTypeExceptionErrorCodeEnum? = data?.let {
          // Lowercasing both sides makes decode accept any casing of
          // "__get_objects_by_content_type"; unmatched input returns null.
          val normalizedEnumValue = "$data".lowercase()
          values().firstOrNull{ value ->
            it == value || normalizedEnumValue == "$value".lowercase()
          }
        }
    }
}
