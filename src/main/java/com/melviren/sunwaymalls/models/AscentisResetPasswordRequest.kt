/*
 * Bundles a validated OTP token, a new password and a phone number as one request body, each under
 * its own snake_case JSON key.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisResetPasswordRequest(
    @Json(name = "validated_otp_token")
    val validatedOtpToken: String,
    @Json(name = "new_password")
    val newPassword: String,
    @Json(name = "phone_number")
    val phoneNumber: String
) : Serializable
{
    companion object {

        // Fixed version id for Java serialization
        private const val serialVersionUID: Long = 123
    }
}
