/*
 * Maps the JSON keys "access_token" and "member_id" into two string properties; the object can
 * also be Java-serialized.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisLoginResponse(
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "member_id")
    val memberId: String
) : Serializable
{
    companion object {

        // Fixed version id for Java serialization
        private const val serialVersionUID: Long = 123
    }
}
