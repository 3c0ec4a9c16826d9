package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GetNearestMallEnumsExceptionErrorCodeEnum(val value: String) {

    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

    @Json(name = "__get_nearest_mall")
    __GET_NEAREST_MALL("__get_nearest_mall");

    /**
     * Override [toString()] to return [value] instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): kotlin.String? = if (data is GetNearestMallEnumsExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns a valid [GetNearestMallEnumsExceptionErrorCodeEnum] for [data], null otherwise.
         */
        fun decode(data: Any?): GetNearestMallEnumsExceptionErrorCodeEnum? = data?.let {
          // Any casing of "__get_nearest_mall" decodes to __GET_NEAREST_MALL.
          val normalizedEnumValue = "$data".lowercase()
          values().firstOrNull{ value ->
            it == value || normalizedEnumValue == "$value".lowercase()
          }
        }
    }
}
