/*
 * Carries a JSON error body whose error_code is either SERIALIZER_VALIDATION_EXCEPTION or
 * __get_event_reservation; status code, title and detail default to 400 and empty strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

/**
 * GetEventReservationEnumsException
 */
data class GetEventReservationEnumsException (
    @Json(name = "error_code")
    val errorCode: GetEventReservationEnumsExceptionErrorCodeEnum,
    @Json(name = "status_code")
    val statusCode: kotlin.Int? = 400,
    @Json(name = "title")
    val title: kotlin.String? = "",
    @Json(name = "detail")
    val detail: kotlin.String? = ""
) : java.io.Serializable {
    companion object {
        /**
         * Same fixed version id as the sibling models; altering it rejects earlier serialized
         * data.
         */
        private const val serialVersionUID: Long = 123
    }
}
