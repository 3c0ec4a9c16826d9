/*
 * Describes a mall node on one level, with its peers as a list of integers and an optional x, y,
 * rotation and location.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class Node (
    @Json(name = "id") val id: Int,
    @Json(name = "mall") val mall: Int,
    @Json(name = "peers") val peers: List<Int>,
    @Json(name = "level") val level: Int,
    @Json(name = "x") val x: Double? = null,
    @Json(name = "y") val y: Double? = null,
    @Json(name = "rotation") val rotation: Double? = null,
    @Json(name = "location") val location: Int? = null
): Serializable{
    companion object {
        /**
         * Same fixed serialVersionUID as the other models.
         */
        private const val serialVersionUID: Long = 123L
    }
}
