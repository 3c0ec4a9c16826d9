/*
 * Serializable record of a content type, identified by id and described by its app_label and model
 * strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

data class ContentType(
  @Json(name = "id") val id: Int,
  @Json(name = "app_label") val appLabel: String,
  @Json(name = "model") val model: String
) : java.io.Serializable {
  companion object {
    private const val serialVersionUID: Long = 123
  }
}
