/*
 * Holds the fields of a partial node edit, each optional and defaulting to null, so a caller can
 * set only the values that change.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class PatchedNodeEditorRequest(
    @Json(name = "peers") val peers: String? = null,
    @Json(name = "x") val x: Double? = null,
    @Json(name = "y") val y: Double? = null,
    @Json(name = "rotation") val rotation: Double? = null,
    @Json(name = "location") val location: Int? = null,
    @Json(name = "level") val level: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
