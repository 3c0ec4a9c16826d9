/*
 * Holds one map upload for a mall: file URI, timestamps, and an optional version, active flag and
 * text, for Moshi JSON and Java serialization.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI
import java.time.OffsetDateTime

data class MapEditor (
    @Json(name = "id") val id: Int,
    @Json(name = "created_at") val createdAt: OffsetDateTime,
    @Json(name = "updated_at") val updatedAt: OffsetDateTime,
    @Json(name = "upload") val upload: URI,
    @Json(name = "mall") val mall: Int,
    @Json(name = "version") val version: String? = null,
    @Json(name = "active") val active: Boolean? = null,
    @Json(name = "text") val text: String? = null
): Serializable{
    companion object {
        /**
         * A fixed value stops Java serialization from computing one from the class shape.
         */
        private const val serialVersionUID: Long = 123L
    }
}
