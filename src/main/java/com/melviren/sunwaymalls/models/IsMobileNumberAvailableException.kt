/*
 * Models the error body for a mobile-number availability check. It pairs a required code from its
 * own enum with a status code that defaults to 400 and an optional title and detail.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable

data class IsMobileNumberAvailableException(
    @Json(name = "error_code")
    val errorCode: IsMobileNumberAvailableExceptionErrorCodeEnum,

    @Json(name = "status_code")
    val statusCode: Int? = 400,

    @Json(name = "title")
    val title: String? = "",

    @Json(name = "detail")
    val detail: String? = "",

    ) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
