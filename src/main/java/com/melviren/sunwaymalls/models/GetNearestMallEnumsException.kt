/*
 * Carries a JSON error body; Moshi maps its snake_case keys, and errorCode alone is non-null with
 * no default.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable


data class GetNearestMallEnumsException (

    @Json(name = "error_code")
    val errorCode: GetNearestMallEnumsExceptionErrorCodeEnum,

    @Json(name = "status_code")
    val statusCode: kotlin.Int? = 400,

    @Json(name = "title")
    val title: kotlin.String? = "",

    @Json(name = "detail")
    val detail: kotlin.String? = ""

): Serializable {
    companion object {
        /**
         * Fixed serialization version; changing it breaks reading previously serialized instances.
         */
        private const val serialVersionUID: Long = 123
    }
}
