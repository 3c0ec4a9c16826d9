/*
 * Two feedback subjects whose Moshi names equal their values; encode and decode convert between
 * constants and those strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SubjectEnum(val value: String) {
  @Json(name="GENERAL_ENQUIRY")
  GENERAL_ENQUIRY("GENERAL_ENQUIRY"),

  @Json(name="FEEDBACK")
  FEEDBACK("FEEDBACK");

  override fun toString(): String {
      return value
  }

  companion object {
      fun encode(data: Any?): String? {
          // Only a SubjectEnum gives a string; any other input, including a plain string, gives
          // null.
          return if (data is SubjectEnum) "${data.value}" else null
      }

      // Case-insensitive match against the serialized values
      fun decode(data: Any?): SubjectEnum? = data?.let {
          val dataStr = "$data".lowercase()
          // Accepts the constant itself or any text equal to a value ignoring case, so "Feedback"
          // gives FEEDBACK; no match gives null.
          values().firstOrNull { data == it || dataStr == "$it".lowercase() }
      }
  }
}
