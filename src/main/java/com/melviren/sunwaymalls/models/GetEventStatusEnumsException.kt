/*
 * Carries an error body whose snake_case JSON keys map to fields through Moshi; only errorCode has
 * no default, so callers must always supply it.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class GetEventStatusEnumsException(

  @Json(name = "error_code")
  val errorCode: GetEventStatusEnumsExceptionErrorCodeEnum,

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
