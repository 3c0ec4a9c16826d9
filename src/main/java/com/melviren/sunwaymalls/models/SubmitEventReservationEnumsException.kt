/*
 * Carries a failed event-reservation response: a required error code, with the status defaulting
 * to 400 and the title and detail to empty strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * An exception occurred when submitting event reservation.
 */data class SubmitEventReservationEnumsException (
    @Json(name = "error_code") val errorCode: SubmitEventReservationEnumsExceptionErrorCodeEnum,
    @Json(name = "status_code") val statusCode: Int? = 400,
    @Json(name = "title") val title: String? = "",
    @Json(name = "detail") val detail: String? = ""
) : Serializable {

    companion object {
        /**
         * Fixed version ID checked by Java serialization when reading instances back.
         */
        private const val serialVersionUID: Long = 123
    }
}
