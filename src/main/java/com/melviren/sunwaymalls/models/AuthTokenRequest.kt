/*
 * Request body carrying a username and password, both required and serialized under keys of the
 * same names.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable

data class AuthTokenRequest(

    @Json(name = "username")
    val username: String,

    @Json(name = "password")
    val password: String
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
