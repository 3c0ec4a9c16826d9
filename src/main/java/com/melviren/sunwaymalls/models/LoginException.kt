/*
 * Holds an error payload mapped from snake_case JSON keys, defaulting statusCode to 400 and the
 * texts to empty; Java-serializable under a fixed serialVersionUID.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class LoginException(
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
        private const val serialVersionUID = 123L
    }
}
