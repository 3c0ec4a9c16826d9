/*
 * Holds the sign-up payload, and Moshi maps each property to the snake_case JSON key in its @Json
 * name. Moshi has no built-in adapter for OffsetDateTime, so the Moshi instance that reads or
 * writes dob must register one.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

data class AscentisSignUpRequest(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "mobile_no") val mobileNo: String,
    @Json(name = "dob") val dob: OffsetDateTime,
    @Json(name = "email") val email: String,
    @Json(name = "name") val name: String,
    @Json(name = "gender") val gender: String,
    @Json(name = "signup_location_code") val signupLocationCode: String,
    @Json(name = "interest_group") val interestGroup: List<String>,
    @Json(name = "is_tourist") val isTourist: Boolean? = false,
    @Json(name = "nationality") val nationality: String? = "MY"
): Serializable
{
    companion object {
        /**
         * A fixed serialVersionUID keeps Java serialization from computing a new ID whenever the
         * fields change.
         */
        private const val serialVersionUID: Long = 123
    }
}
