/*
 * Carries a JSON error body whose error_code must map to GetBadgesExceptionErrorCodeEnum; status
 * code, title and detail are optional and default to 400 and empty strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

/**
 * GetBadgesException
 */
data class GetBadgesException (
    @Json(name = "error_code")
    val errorCode: GetBadgesExceptionErrorCodeEnum,
    @Json(name = "status_code")
    val statusCode: kotlin.Int? = 400,
    @Json(name = "title")
    val title: kotlin.String? = "",
    @Json(name = "detail")
    val detail: kotlin.String? = ""
) : java.io.Serializable {
    companion object {
        /**
         * Fixed serialization version; changing it makes instances serialized earlier fail to
         * deserialize.
         */
        private const val serialVersionUID: Long = 123
    }
}
