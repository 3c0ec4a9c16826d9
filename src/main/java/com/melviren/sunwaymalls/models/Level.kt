package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A floor of a mall; code matches the floor plan's level code.
 */
data class Level (
    @Json(name = "id") val id: Int,
    @Json(name = "mall") val mall: Int,
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String,
    @Json(name = "label") val label: String,
    @Json(name = "position") val position: Int
): Serializable{
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
