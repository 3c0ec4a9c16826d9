/*
 * Pairs a username and password under their JSON keys as one request body that Moshi writes out.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisLoginRequest(
    @Json(name = "username")
    val username: String,
    @Json(name = "password")
    val password: String
) : Serializable
{
    companion object {

        // Fixed version id for Java serialization
        private const val serialVersionUID: Long = 123
    }
}
