/*
 * Lists named code groups, each with the exact string used in JSON, such as the capitalised
 * "MaritalStatus".
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CodeEnum (val value: String) {
  @Json(name = "incomeGroup")
  INCOME_GROUP("incomeGroup"),

  @Json(name = "interestGroup")
  INTEREST_GROUP("interestGroup"),

  @Json(name = "race")
  RACE("race"),

  @Json(name = "MaritalStatus")
  MARITAL_STATUS("MaritalStatus"),

  @Json(name = "gender")
  GENDER("gender"),

  @Json(name = "nationality")
  NATIONALITY("nationality"),

  @Json(name = "salutation")
  SALUTATION("salutation");

  /**
   * Returns the JSON string rather than the constant name, so string templates and encode produce
   * that string.
   */
  override fun toString(): String {
    return value
  }

  companion object {
    /**
     * Returns null for anything that is not a CodeEnum.
     */
    fun encode(data: Any?): String? {
      return if (data is CodeEnum) "$data" else null
    }

    // Matches either the same constant or a case-insensitive match on its value
    fun decode(data: Any?): CodeEnum? {
      if (data != null) {
        // The input is lowercased once before the loop, so "MARITALSTATUS" becomes "maritalstatus"
        // and matches MARITAL_STATUS.
        val dataCodeEnum = data.toString().lowercase()
        for (codeEnum in values()) {
          if (data === codeEnum || dataCodeEnum == codeEnum.toString().lowercase()) {
            return codeEnum
          }
        }
      }

      // Null input and values with no match both return null.
      return null
    }
  }
}
