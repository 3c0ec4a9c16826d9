/*
 * Maps a mall highlight from JSON through Moshi, with three OffsetDateTime timestamps, an image
 * URI and a mall id. Position and isActive may be absent and then stay null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI
import java.time.OffsetDateTime

data class Highlight(
    @Json(name = "id")
    val id: Int,
    @Json(name = "display_at")
    val displayAt: OffsetDateTime,
    @Json(name = "start_at")
    val startAt: OffsetDateTime,
    @Json(name = "end_at")
    val endAt: OffsetDateTime,
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val image: URI,
    @Json(name = "mall")
    val mall: Int,
    @Json(name = "position")
    val position: Int? = null,
    @Json(name = "is_active")
    val isActive: Boolean? = null
) : Serializable {
    companion object {
        /**
         * The fixed serialVersionUID keeps Java serialization compatible between builds while the
         * fields stay unchanged.
         */
        private const val serialVersionUID = 123L
    }
}
