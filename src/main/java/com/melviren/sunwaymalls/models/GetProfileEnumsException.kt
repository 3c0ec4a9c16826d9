/*
 * Error response for the profile-enums request; @Json maps snake_case keys, and only errorCode
 * lacks a default.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class GetProfileEnumsException (
    @Json(name = "error_code")
    val errorCode: GetProfileEnumsExceptionErrorCodeEnum,
    @Json(name = "status_code")
    val statusCode: kotlin.Int? = 400,
    @Json(name = "title")
    val title: kotlin.String? = "",
    @Json(name = "detail")
    val detail: kotlin.String? = ""
) : Serializable {
    companion object {
        /**
         * Pinned so Java serialization keeps accepting previously serialized instances.
         */
        private const val serialVersionUID: kotlin.Long = 123
    }
}
