package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * @param errorCode The error code will be stated here.
 * @param statusCode The HTTP status code will be stated here.
 * @param title The error title will be stated here.
 * @param detail The detailed error message could be here.
 */
data class CompleteJourneyTaskEnumsException(
    @Json(name = "error_code")
    val errorCode: CompleteJourneyTaskEnumsExceptionErrorCodeEnum,

    @Json(name = "status_code")
    val statusCode: Int? = 400,

    @Json(name = "title")
    val title: String? = "",

    @Json(name = "detail")
    val detail: String? = ""
) : Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized copies readable across builds. Changing it
     * makes earlier serialized instances fail to deserialize.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
