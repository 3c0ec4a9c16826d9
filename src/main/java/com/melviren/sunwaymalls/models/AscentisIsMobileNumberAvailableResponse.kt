/*
 * Moshi reads the JSON boolean "is_mobile_number_available" into this one-field result, which can
 * also be Java-serialized.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisIsMobileNumberAvailableResponse(
    @Json(name = "is_mobile_number_available")
    val isMobileNumberAvailable: Boolean
) : Serializable
{
    companion object {

        // Fixed version id for Java serialization
        private const val serialVersionUID: Long = 123
    }
}
