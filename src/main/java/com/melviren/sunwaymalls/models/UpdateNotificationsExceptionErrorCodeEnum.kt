/*
 * Lists the error codes an update-notifications failure can carry, with each constant holding its
 * wire string in value, which the Json names mirror for Moshi. toString returns that string, so
 * encode gives the wire value for instances of this enum and null for anything else, and decode
 * maps a value back to a constant.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("ARRAY_OF_NOTHING_OVERLOAD", "EMPTY_RANGE", "CONTRADICTING_BOUNDS_WARNING", "REDUNDANT_CALL_OF_CONVERSION_METHOD")
@JsonClass(generateAdapter = false)
enum class UpdateNotificationsExceptionErrorCodeEnum(val value: kotlin.String) {

    @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
    SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

    @Json(name = "ASCENTIS_EXCEPTION")
    ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

    @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
    ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

    @Json(name = "ASCENTIS_JWT_NOT_FOUND_EXCEPTION")
    ASCENTIS_JWT_NOT_FOUND_EXCEPTION("ASCENTIS_JWT_NOT_FOUND_EXCEPTION"),

    @Json(name = "__update_notifications")
    __UPDATE_NOTIFICATIONS("__update_notifications");

    /**
     * Returns the wire value instead of the enum constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is UpdateNotificationsExceptionErrorCodeEnum) "$data" else null

        /**
         * Returns a valid [UpdateNotificationsExceptionErrorCodeEnum] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): UpdateNotificationsExceptionErrorCodeEnum? = data?.let {
          // Both sides are lowercased, so "ascentis_exception" still decodes to
          // ASCENTIS_EXCEPTION.
          val normalizedData = "$it".lowercase()
          // "$value" is the wire value from toString; the first match wins, and no match yields
          // null.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
