/*
 * Holds a JSON error body; constructed without them, statusCode becomes 400 while title and detail
 * become empty strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable


/**
 * errorCode must be a GetOTPExceptionErrorCodeEnum constant.
 */
data class GetOTPException (

    @Json(name = "error_code")
    val errorCode: GetOTPExceptionErrorCodeEnum,

    @Json(name = "status_code")
    val statusCode: kotlin.Int? = 400,

    @Json(name = "title")
    val title: kotlin.String? = "",

    @Json(name = "detail")
    val detail: kotlin.String? = ""

): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
