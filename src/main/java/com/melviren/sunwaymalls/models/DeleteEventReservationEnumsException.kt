/*
 * Models an error body read from JSON for a failed event reservation deletion; the code is
 * required, and the other fields default to 400 and empty text.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class DeleteEventReservationEnumsException (

    @Json(name = "error_code")
    val errorCode: DeleteEventReservationEnumsExceptionErrorCodeEnum,

    @Json(name = "status_code")
    val statusCode: Int? = 400,

    @Json(name = "title")
    val title: String? = "",

    @Json(name = "detail")
    val detail: String? = ""

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
