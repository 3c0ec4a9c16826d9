/*
 * Models an error body whose error_code holds an ErrorCodeEa0Enum, while status_code defaults to
 * 400 and title and detail default to empty strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class GetJourneyTaskDonesStatusEnumsException(

  @Json(name = "error_code")
  val errorCode: ErrorCodeEa0Enum,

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
