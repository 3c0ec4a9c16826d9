/*
 * Carries the uploaded profile picture's file name, read from the JSON key file_name.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class UploadProfilePictureResponse (
    @Json(name = "file_name")
    val fileName: kotlin.String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
