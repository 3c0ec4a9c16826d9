/*
 * Moshi-mapped request body with a required level; peers, x, y, rotation and location are optional
 * and default to null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class NodeEditorRequest(
        @Json(name = "level") val level: Int,
        @Json(name = "peers") val peers: String? = null,
        @Json(name = "x") val x: Double? = null,
        @Json(name = "y") val y: Double? = null,
        @Json(name = "rotation") val rotation: Double? = null,
        @Json(name = "location") val location: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
