/*
 * Carries a JSON error body whose error_code must be the single __get_contest_status constant;
 * status code, title and detail are optional, defaulting to 400 and empty strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

/**
 * GetContestStatusEnumsException
 */
data class GetContestStatusEnumsException (
    @Json(name = "error_code")
    val errorCode: GetContestStatusEnumsExceptionErrorCodeEnum,
    @Json(name = "status_code")
    val statusCode: kotlin.Int? = 400,
    @Json(name = "title")
    val title: kotlin.String? = "",
    @Json(name = "detail")
    val detail: kotlin.String? = ""
) : java.io.Serializable {
    companion object {
        /**
         * Kept constant so serialized copies stay readable after recompiling.
         */
        private const val serialVersionUID: Long = 123
    }
}
