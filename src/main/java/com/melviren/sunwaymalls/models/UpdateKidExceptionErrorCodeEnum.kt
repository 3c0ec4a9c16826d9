package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UpdateKidExceptionErrorCodeEnum(val value: kotlin.String) {

  @Json(name = "SERIALIZER_VALIDATION_EXCEPTION")
  SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION"),

  @Json(name = "__update_kid")
  __UPDATE_KID("__update_kid");

  /**
   * Override [toString()] to avoid using the enum variable name as the value, and instead use
   * [UpdateKidExceptionErrorCodeEnum.value] .
   */
  override fun toString(): String {
    return value
  }

  companion object {
    fun encode(data: kotlin.Any?): kotlin.String? {
      // Returns value via toString, such as "__update_kid"; any other type yields null.
      return if (data is UpdateKidExceptionErrorCodeEnum) "$data" else null
    }

    /**
     * Returns a valid [UpdateKidExceptionErrorCodeEnum] for [data], null otherwise.
     */
    fun decode(data: kotlin.Any?): UpdateKidExceptionErrorCodeEnum? = data?.let {
        val normalizedEnumValue = "$it".lowercase()
        // Case-insensitive on value, so "__UPDATE_KID" matches __update_kid; null input or no
        // match returns null.
        values().firstOrNull {value ->
          it == value || normalizedEnumValue == "$value".lowercase()
        }
      }
  }
}
