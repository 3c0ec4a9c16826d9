package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
* Common API exception
*
* @param statusCode Status code of API exception
* @param title Title of API exception
* @param detail Detailed information of API exception
* @param errorCode Error code of API exception
*/
data class GenericAPIException (

        /* Status code of API exception */
        @Json(name = "status_code")
        val statusCode: Int,

        /* Title of API exception */
        @Json(name = "title")
        val title: String,

        /* Detailed information of API exception */
        @Json(name = "detail")
        val detail: String,

        /* Error code of API exception */
        @Json(name = "error_code")
        val errorCode: String

) : Serializable {
    /**
     * Pinned serialVersionUID. Changing 123L makes objects serialized earlier fail to deserialize
     * with InvalidClassException, so keep it unless old data may be dropped.
     */
    companion object {
    private const val serialVersionUID = 123L
}
}
