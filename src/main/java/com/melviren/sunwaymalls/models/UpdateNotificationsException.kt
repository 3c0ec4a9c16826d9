/*
 * Holds an update-notifications error body read from JSON by Moshi: a required error code, status
 * 400 unless given, and title and detail empty by default.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class UpdateNotificationsException(

  @Json(name = "error_code")
  val errorCode: UpdateNotificationsExceptionErrorCodeEnum,

  @Json(name = "status_code")
  val statusCode: kotlin.Int? = 400,

  @Json(name = "title")
  val title: kotlin.String? = "",

  @Json(name = "detail")
  val detail: kotlin.String? = ""

) : Serializable {
  companion object {
    private const val serialVersionUID: kotlin.Long = 123
  }
}
