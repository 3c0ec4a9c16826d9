/*
 * Decodes an interests-update reply, and Moshi parses its profile object into Profile.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisUpdateInterestsResponse(
    @Json(name = "profile") val profile: Profile
): Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
