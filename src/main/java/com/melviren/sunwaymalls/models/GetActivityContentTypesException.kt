package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
* Raised when there's errors for the API not to be able to return the catalogue
*
* @param errorCode Error_retrieving_global_event_content Example: __get_activity_content_types Values: __GET_ACTIVITY_CONTENT_TYPES
* @param statusCode Status_code Example: 400 default: 400
* @param title Title
* @param detail Detail
*/
data class GetActivityContentTypesException (

        /* Error_retrieving_global_event_content Example: __get_activity_content_types Values: __GET_ACTIVITY_CONTENT_TYPES */
        @Json(name = "error_code")
        val errorCode: GetActivityContentTypesExceptionErrorCodeEnum,

        /* Status_code Example: 400 */
        @Json(name = "status_code")
        val statusCode: Int? = 400,

        /* Title */
        @Json(name = "title")
        val title: String? = "",

        /* Detail */
        @Json(name = "detail")
        val detail: String? = ""

) : Serializable {
    /**
     * Keep 123L so stored instances still deserialize. The defaults (400, empty strings) apply
     * only when an argument is omitted; an explicit null stays null because these fields are
     * nullable.
     */
    companion object {
    private const val serialVersionUID = 123L
}
}
