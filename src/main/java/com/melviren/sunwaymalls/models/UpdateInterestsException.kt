/*
 * Holds an update-interests error body read from JSON by Moshi: a required error code, status 400
 * unless given, and empty title and detail by default.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class UpdateInterestsException(

  @Json(name = "error_code")
  val errorCode: UpdateInterestsExceptionErrorCodeEnum,

  @Json(name = "status_code")
  val statusCode: kotlin.Int? = 400,

  @Json(name = "title")
  val title: kotlin.String? = "",

  @Json(name = "detail")
  val detail: kotlin.String? = ""

) : Serializable {
  companion object {
    /**
     * A fixed serialVersionUID keeps Java serialization compatible while the fields stay
     * unchanged.
     */
    private const val serialVersionUID: kotlin.Long = 123
  }
}
