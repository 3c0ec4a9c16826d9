/*
 * Models a rewards error body whose error_code is required, with status_code defaulting to 400 and
 * title and detail to empty strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class GetMyRewardsEnumsException(

  @Json(name = "error_code")
  val errorCode: GetMyRewardsEnumsExceptionErrorCodeEnum,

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
