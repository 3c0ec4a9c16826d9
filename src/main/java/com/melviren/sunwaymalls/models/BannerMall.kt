/*
 * Holds one banner record read from JSON by Moshi, with keys mapped to typed fields through the
 * @Json names. The timestamps become OffsetDateTime and the image becomes a URI. The last three
 * fields default to null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI
import java.time.OffsetDateTime

data class BannerMall(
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

    @Json(name = "position")
    val position: Int? = null,

    @Json(name = "is_active")
    val isActive: Boolean? = null,

    @Json(name = "banners")
    val banners: List<Int>? = null,

) : Serializable {
    companion object {
        /**
         * Java serialization compares this value when reading and rejects a stream written with a
         * different value.
         */
        private const val serialVersionUID: Long = 123
    }

}
