package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 *
 * @param errorCode
 * @param statusCode   (optional, default to 400)
 * @param title   (optional, default to "")
 * @param detail   (optional, default to "")
 */
data class RedeemPromoCodeException(

    @Json(name = "error_code")
    val errorCode: RedeemPromoCodeExceptionErrorCodeEnum,

    @Json(name = "status_code")
    val statusCode: kotlin.Int? = 400,

    @Json(name = "title")
    val title: kotlin.String? = "",

    @Json(name = "detail")
    val detail: kotlin.String? = ""

) : Serializable {
    /**
     * Fixed at 123 so instances serialized earlier still deserialize. Changing it makes them throw
     * InvalidClassException.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
