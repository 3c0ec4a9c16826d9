/*
 * Response body whose single required profile field is read from the JSON key profile.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisEditProfileResponse(
    @Json(name = "profile")
    val profile: Profile
): Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
