/*
 * Request body for changing an Ascentis password, sending the old and new passwords as
 * old_password and new_password.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisChangePasswordRequest(
    @Json(name = "old_password")
    val oldPassword: String,
    @Json(name = "new_password")
    val newPassword: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
