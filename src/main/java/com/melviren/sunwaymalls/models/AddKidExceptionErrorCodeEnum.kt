package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class AddKidExceptionErrorCodeEnum(public val value: String) {

    /**
     * serializer validation exception
     */
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

    /**
     * add kid
     */
    @Json(name = "__add_kid")
    __ADD_KID("__add_kid");

    /**
     * Override [toString()] to return the actual value instead of the enum variable name.
     */
    override fun toString(): String = value

    public companion object {
        /**
        * Converts the provided [data] to a [String] if it is an [AddKidExceptionErrorCodeEnum],
        * null otherwise.
        */
        public fun encode(data: kotlin.Any?): kotlin.String? = if (data is AddKidExceptionErrorCodeEnum) "$data" else null

        /**
        * Returns a valid [AddKidExceptionErrorCodeEnum] for [data], null otherwise.
        */
        public fun decode(data: kotlin.Any?): AddKidExceptionErrorCodeEnum? = data?.let {
          // Case-insensitive match on value: "__ADD_KID" and "__add_kid" both decode to __ADD_KID;
          // no match yields null.
          val normalizedEnumValue = "$it".lowercase()
          values().find { value ->
            it == value || normalizedEnumValue == "$value".lowercase()
          }
        }
    }
}
