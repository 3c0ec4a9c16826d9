/*
 * Request body for an OTP: phone_number is required, while type is optional and defaults to null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisGetOTPRequest(
    @Json(name = "phone_number")
    val phoneNumber: String,
    @Json(name = "type")
    val type: OTPTypeEnum? = null
): Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
