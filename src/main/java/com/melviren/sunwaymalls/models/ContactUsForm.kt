/*
 * Serializable JSON form holding a required title and message, both non-null strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

data class ContactUsForm(
  @Json(name = "title") val title: String,
  @Json(name = "message") val message: String
) : java.io.Serializable {
  companion object {
    private const val serialVersionUID: Long = 123
  }
}
