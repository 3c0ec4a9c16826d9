/*
 * Models the error body of a kids lookup: a required GetKidsExceptionErrorCodeEnum plus a status,
 * title and detail that take defaults.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class GetKidsException(

  @Json(name = "error_code")
  val errorCode: GetKidsExceptionErrorCodeEnum,

  @Json(name = "status_code")
  val statusCode: kotlin.Int? = 400,

  @Json(name = "title")
  val title: kotlin.String? = "",

  @Json(name = "detail")
  val detail: kotlin.String? = ""

) : Serializable {
  companion object {

    private const val serialVersionUID: Long = 123
  }
}
