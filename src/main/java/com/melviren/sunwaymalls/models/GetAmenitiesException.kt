/*
 * Moshi-mapped error body for the amenities request: a required error code, plus nullable status,
 * title and detail that default to 400 and empty text.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class GetAmenitiesException(
    @Json(name = "error_code")
    val errorCode: GetAmenitiesExceptionErrorCodeEnum,

    @Json(name = "status_code")
    val statusCode: Int? = 400,

    @Json(name = "title")
    val title: String? = "",

    @Json(name = "detail")
    val detail: String? = ""
): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }}
