/*
 * Request body holding one mobile number under the JSON key "mobile_number"; Moshi maps that key
 * to the Kotlin property.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisIsMobileNumberAvailableRequest(
    @Json(name = "mobile_number")
    val mobileNumber: String
) : Serializable
{
    companion object {

        // Fixed version id for Java serialization
        private const val serialVersionUID: Long = 123
    }
}
