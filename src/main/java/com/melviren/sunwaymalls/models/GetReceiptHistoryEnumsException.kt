/*
 * Error response for the receipt-history-enums request, using ErrorCodeEa0Enum for its code; other
 * fields carry defaults.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class GetReceiptHistoryEnumsException (
    @Json(name = "error_code")
    val errorCode: ErrorCodeEa0Enum,
    @Json(name = "status_code")
    val statusCode: kotlin.Int? = 400,
    @Json(name = "title")
    val title: kotlin.String? = "",
    @Json(name = "detail")
    val detail: kotlin.String? = ""
) : Serializable {
    companion object {
        /**
         * Fixed value keeps Java serialization compatible across class changes.
         */
        private const val serialVersionUID: kotlin.Long = 123
    }
}
