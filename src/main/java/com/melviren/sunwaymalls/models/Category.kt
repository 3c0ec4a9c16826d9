/*
 * Describes one category linked to a mall by integer id, with an optional image, flags and parent
 * id read from JSON.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI

/**
 * Only id, title, code and mall are required; the other fields default to null.
 */
data class Category (
  @Json(name = "id")
  val id: Int,

  @Json(name = "title")
  val title: String,

  @Json(name = "code")
  val code: String,

  @Json(name = "mall")
  val mall: Int,

  @Json(name = "image")
  val image: URI? = null,

  @Json(name = "is_popular")
  val isPopular: Boolean? = null,

  @Json(name = "is_active")
  val isActive: Boolean? = null,

  @Json(name = "parent")
  val parent: Int? = null
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 123
  }
}
