package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * * `SERIALIZER_VALIDATION_EXCEPTION` value: SERIALIZER_VALIDATION_EXCEPTION  * `ASCENTIS_EXCEPTION` value: ASCENTIS_EXCEPTION  * `ASCENTIS_INTERNAL_SERVER_EXCEPTION` value: ASCENTIS_INTERNAL_SERVER_EXCEPTION  * `ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION` value: ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION  * `__change_password` value: __change_password
 *
 * Values: SERIALIZER_VALIDATION_EXCEPTION,ASCENTIS_EXCEPTION,ASCENTIS_INTERNAL_SERVER_EXCEPTION,ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION,__CHANGE_PASSWORD
 */
@JsonClass(generateAdapter = false)
enum class ResetPasswordExceptionErrorCodeEnum(val value: String){
    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),
    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),
    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),
    @Json(name = "ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION")
    ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION("ASCENTIS_MEMBER_NOT_FOUND_EXCEPTION"),
    /**
     * The wire value is lowercase with leading underscores, unlike the constant name, so toString
     * and encode give "__change_password".
     */
    @Json(name = "__change_password")
    __CHANGE_PASSWORD("__change_password");

    /**
     * Returns [value] instead of the constant's name, so the wire value is used
     * even where the two differ.
     */
    override fun toString(): String = value


    companion object {

        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): kotlin.String? = if (data is ResetPasswordExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns a valid [ResetPasswordExceptionErrorCodeEnum] for [data], null otherwise.
         */
        fun decode(data: Any?): ResetPasswordExceptionErrorCodeEnum? {
            // Null gives null, and so does an unknown code; callers must handle both.
            data ?: return null
            val normalizedData = "$data".lowercase()
            return values().firstOrNull {
                // The match ignores case, so "__CHANGE_PASSWORD" and "__change_password" both
                // resolve to __CHANGE_PASSWORD.
                it == data || "$it".lowercase() == normalizedData
            }
        }
    }
}
