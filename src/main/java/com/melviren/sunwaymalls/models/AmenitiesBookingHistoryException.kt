/*
 * Error body for amenities booking history, with a required error code and optional status, title
 * and detail.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AmenitiesBookingHistoryException(
    @Json(name = "error_code")
    val errorCode: AmenitiesBookingHistoryExceptionErrorCodeEnum,
    @Json(name = "status_code")
    val statusCode: Int? = 400,
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "detail")
    val detail: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
