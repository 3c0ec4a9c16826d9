/*
 * Wraps the list of Kid entries read from the JSON key kiddies, which has no default and is never
 * null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class GetKidsResponse(

  @Json(name = "kiddies")
  val kiddies: kotlin.collections.List<Kid>

) : Serializable {
  companion object {

    private const val serialVersionUID: Long = 123
  }
}
