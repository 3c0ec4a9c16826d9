/*
 * Holds a voucher-use error body: a required error code, plus status, title and detail, which
 * default to 400 and empty strings when built without them.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class UseVoucherException (
    @Json(name = "error_code")
    val errorCode: UseVoucherExceptionErrorCodeEnum,
    @Json(name = "status_code")
    val statusCode: kotlin.Int? = 400,
    @Json(name = "title")
    val title: kotlin.String? = "",
    @Json(name = "detail")
    val detail: kotlin.String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
