/*
 * Lists the error codes an update-interests failure can carry, each paired with the exact JSON
 * string that Moshi reads and writes. Because toString returns that string, encode and decode
 * convert between codes and their wire text.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UpdateInterestsExceptionErrorCodeEnum(val value: kotlin.String) {

  @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
  SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

  @Json(name = "ASCENTIS_EXCEPTION")
  ASCENTIS_EXCEPTION("ASCENTIS_EXCEPTION"),

  @Json(name = "ASCENTIS_INTERNAL_SERVER_EXCEPTION")
  ASCENTIS_INTERNAL_SERVER_EXCEPTION("ASCENTIS_INTERNAL_SERVER_EXCEPTION"),

  @Json(name = "ASCENTIS_JWT_NOT_FOUND_EXCEPTION")
  ASCENTIS_JWT_NOT_FOUND_EXCEPTION("ASCENTIS_JWT_NOT_FOUND_EXCEPTION"),

  @Json(name = "__update_interests")
  __UPDATE_INTERESTS("__update_interests");

  /**
   * Override [toString()] to avoid using the enum variable name as the value, and instead use
   * [UpdateInterestsExceptionErrorCodeEnum.value] .
   */
  override fun toString(): String {
    return value
  }

  companion object {
    fun encode(data: kotlin.Any?): kotlin.String? {
      // A non-enum input gives null, and a code gives its wire string through the overridden
      // toString.
      return if (data is UpdateInterestsExceptionErrorCodeEnum) "$data" else null
    }

    /**
     * Returns a valid [UpdateInterestsExceptionErrorCodeEnum] for [data], null otherwise.
     */
    fun decode(data: kotlin.Any?): UpdateInterestsExceptionErrorCodeEnum? = data?.let {
        // Null input returns null. Otherwise case is ignored, so "Ascentis_Exception" lowercases
        // to "ascentis_exception" and selects ASCENTIS_EXCEPTION, while an actual enum instance
        // matches by equality.
        val normalizedEnumValue = "$it".lowercase()
        values().firstOrNull {value ->
          it == value || normalizedEnumValue == "$value".lowercase()
        }
      }
  }
}
