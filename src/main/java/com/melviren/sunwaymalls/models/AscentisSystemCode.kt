/*
 * Pairs a code with its title, which Moshi reads from the code and title JSON keys.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisSystemCode(
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String
): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
