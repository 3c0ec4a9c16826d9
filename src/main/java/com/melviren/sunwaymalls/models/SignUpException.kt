/*
 * Carries a sign-up error response: a required typed error code plus a status code, title and
 * detail, which default to 400 and empty strings when a caller omits them.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class SignUpException(
    @Json(name = "error_code") val errorCode: SignUpExceptionErrorCodeEnum,
    @Json(name = "status_code") val statusCode: Int? = 400,
    @Json(name = "title") val title: String? = "",
    @Json(name = "detail") val detail: String? = "",

) : Serializable {
    companion object {
        /**
         * Fixing this value keeps Java-serialized instances readable only while the field set
         * stays compatible.
         */
        private const val serialVersionUID: Long = 123L
    }
}
