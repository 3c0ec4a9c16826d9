/*
 * JSON holder for one token string; a missing or null "token" key leaves it null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AuthToken(
    @Json(name = "token") val token: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
