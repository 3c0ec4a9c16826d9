/*
 * Carries the member_id and access_token returned after sign-up, which Moshi decodes by their
 * @Json key names.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisSignUpResponse(
    @Json(name = "member_id") val memberId: String,
    @Json(name = "access_token") val accessToken: String
): Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
