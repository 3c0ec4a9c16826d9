/*
 * Error body for a failed contact-us submission: error_code is required, status_code defaults to
 * 400, and title and detail default to empty strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

data class ContactUsFormCreateException(
  @Json(name = "error_code") val errorCode: ContactUsFormCreateExceptionErrorCodeEnum,
  @Json(name = "status_code") val statusCode: Int? = 400,
  @Json(name = "title") val title: String? = "",
  @Json(name = "detail") val detail: String? = ""
) : java.io.Serializable {
  companion object {
    private const val serialVersionUID: Long = 123
  }
}
