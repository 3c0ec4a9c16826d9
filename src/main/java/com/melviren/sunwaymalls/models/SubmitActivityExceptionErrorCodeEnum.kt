/*
 * Error codes for activity submission, each serialized by Moshi under its value, with encode and
 * decode converting between constants and strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SubmitActivityExceptionErrorCodeEnum(val value: String) {
  /**
   * The serialized value is lowercase while the constant name is uppercase, so the two differ in
   * case.
   */
  @Json(name="__submit_activity")
  __SUBMIT_ACTIVITY("__submit_activity"),

  @Json(name="SERIALIZER_VALIDATION_EXCEPTION")
  SERIALIZER_VALIDATION_EXCEPTION("SERIALIZER_VALIDATION_EXCEPTION");

  override fun toString(): String {
      return value
  }

  companion object {
      fun encode(data: Any?): String? {
          return if (data is SubmitActivityExceptionErrorCodeEnum) "${data.value}" else null
      }

      // Case-insensitive match against the serialized values
      fun decode(data: Any?): SubmitActivityExceptionErrorCodeEnum? = data?.let {
          val dataStr = "$data".lowercase()
          // Comparison uses toString, which returns the value, so "__SUBMIT_ACTIVITY" lowercases
          // to "__submit_activity" and still matches.
          values().firstOrNull { data == it || dataStr == "$it".lowercase() }
      }
  }
}
