/*
 * Result of an OTP check: success is required, while token is nullable and defaults to null, so
 * callers must handle its absence.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable

data class AscentisValidateOTPResponse(

    @Json(name = "success")
    val success: Boolean,

    @Json(name = "token")
    val token: String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
