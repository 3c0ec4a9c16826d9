/*
 * Error body for a failed activity submission, holding a required error code plus status, title
 * and detail.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * When constructed without them, status defaults to 400 and title and detail to empty strings.
 */
data class SubmitActivityException (
    @Json(name = "error_code")
    val errorCode: SubmitActivityExceptionErrorCodeEnum,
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
