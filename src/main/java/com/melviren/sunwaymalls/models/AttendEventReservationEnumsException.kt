/*
 * Error payload for an event reservation failure, holding a required error code enum. status_code
 * defaults to 400, and title and detail default to empty strings when not supplied.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable

data class AttendEventReservationEnumsException(

    @Json(name = "error_code")
    val errorCode: AttendEventReservationEnumsExceptionErrorCodeEnum,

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
