/*
 * Carries a node record with creation and update timestamps; unlike Node, it has no mall field,
 * and its peers come as one optional string instead of a list of integers.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

data class NodeEditor (
    @Json(name = "id") val id: Int,
    @Json(name = "created_at") val createdAt: OffsetDateTime,
    @Json(name = "updated_at") val updatedAt: OffsetDateTime,
    @Json(name = "level") val level: Int,
    @Json(name = "peers") val peers: String? = null,
    @Json(name = "x") val x: Double? = null,
    @Json(name = "y") val y: Double? = null,
    @Json(name = "rotation") val rotation: Double? = null,
    @Json(name = "location") val location: Int? = null
): Serializable{
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
