package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * The OTP is kept as a String, so any leading zeros stay intact.
 */
data class AscentisValidateOTPRequest(

    /**
     * Phone Number that received the OTP
     */
    @Json(name = "phone_number")
    val phoneNumber: String,

    /**
     * The OTP that is sent to the user
     */
    @Json(name = "otp")
    val otp: String
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
