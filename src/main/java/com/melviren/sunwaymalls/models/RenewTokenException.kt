/*
 * Moshi maps this error-response model from error_code, status_code, title and detail. Only
 * errorCode must be supplied; the other fields have constructor defaults of 400 and empty strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class RenewTokenException (

    @Json(name = "error_code")
    val errorCode: ErrorCode117Enum,

    @Json(name = "status_code")
    val statusCode: Int? = 400,

    @Json(name = "title")
    val title: String? = "",

    @Json(name = "detail")
    val detail: String? = ""

) : Serializable {
    companion object {
        /**
         * This fixed version id keeps Java-serialized instances readable by this class.
         */
        private const val serialVersionUID: Long = 123
    }
}
