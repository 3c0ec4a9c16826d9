/*
 * Holds a JSON error body whose errorCode is required; the other three fields are nullable with
 * defaults.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable


data class GetObjectsByContentTypeException (

    @Json(name = "error_code")
    val errorCode: GetObjectsByContentTypeExceptionErrorCodeEnum,

    @Json(name = "status_code")
    val statusCode: kotlin.Int? = 400,

    @Json(name = "title")
    val title: kotlin.String? = "",

    @Json(name = "detail")
    val detail: kotlin.String? = ""

): Serializable {
    companion object {
        /**
         * Changing this value makes older serialized instances unreadable.
         */
        private const val serialVersionUID: Long = 123
    }
}
