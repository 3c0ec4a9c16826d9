package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

/**
* Represents a model for add kid exception
* @property errorCode - Error Code
* @property statusCode - HTTP status code
* @property title - Title
* @property detail - Description
*/
public data class AddKidException(

    @Json(name = "error_code")
    val errorCode: AddKidExceptionErrorCodeEnum,

    @Json(name = "status_code")
    val statusCode: Int? = 400,

    @Json(name = "title")
    val title: String? = "",

    @Json(name = "detail")
    val detail: String? = ""
) : java.io.Serializable {

    /**
     * The defaults above apply only when a key is absent from the JSON; an explicit null is kept.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
