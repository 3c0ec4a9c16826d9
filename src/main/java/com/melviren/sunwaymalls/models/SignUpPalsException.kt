/*
 * Holds a sign-up error response for the pals flow. The error code uses its own enum, and the
 * status code, title and detail default to 400 and empty strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class SignUpPalsException(
    @Json(name = "error_code") val errorCode: SignUpPalsExceptionErrorCodeEnum,
    @Json(name = "status_code") val statusCode: Int? = 400,
    @Json(name = "title") val title: String? = "",
    @Json(name = "detail") val detail: String? = "",

) : Serializable {
    companion object {
        /**
         * This uses the same fixed serialization version as the other models, so a field change
         * needs a new value to reject old streams.
         */
        private const val serialVersionUID: Long = 123L
    }
}
