package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Global Exception [Schema]
 * @param statusCode The HTTP status code.
 * @param title A short, human-readable title for the problem type.
 * @param detail A human-readable explanation specific to this occurrence of the problem.
 */

data class SubmitReceiptEnumsException(

    @Json(name = "error_code")
    val errorCode: ErrorCodeEa0Enum,

    @Json(name = "status_code")
    val statusCode: Int? = 400,

    @Json(name = "title")
    val title: String? = "",

    @Json(name = "detail")
    val detail: String? = ""
) : Serializable {
    /**
     * Pinned so serialized instances stay readable after field edits. A different value makes
     * older serialized data fail with InvalidClassException.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
