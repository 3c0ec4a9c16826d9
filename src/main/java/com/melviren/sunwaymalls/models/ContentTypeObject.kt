/*
 * Id-and-title pair decoded from JSON by Moshi, Java-serializable under a fixed version id.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class ContentTypeObject(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
