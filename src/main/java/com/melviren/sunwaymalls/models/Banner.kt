/*
 * Describes a mall banner decoded from JSON, with a display time, a start-to-end window, a title,
 * an image and an integer mall reference, while the optional lists hold integer references to
 * linked contests, events, journeys, promotions and shops.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI
import java.time.OffsetDateTime

/**
 * Only the first seven properties are required; the rest default to null, so an absent list is
 * null rather than empty.
 */
data class Banner(
    @Json(name = "id") val id: Int,
    @Json(name = "display_at") val displayAt: OffsetDateTime,
    @Json(name = "start_at") val startAt: OffsetDateTime,
    @Json(name = "end_at") val endAt: OffsetDateTime,
    @Json(name = "title") val title: String,
    @Json(name = "image") val image: URI,
    @Json(name = "mall") val mall: Int,
    @Json(name = "position") val position: Int? = null,
    @Json(name = "is_active") val isActive: Boolean? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "website_url") val websiteUrl: URI? = null,
    @Json(name = "image_wide") val imageWide: URI? = null,
    @Json(name = "contests") val contests: List<Int>? = null,
    @Json(name = "events") val events: List<Int>? = null,
    @Json(name = "journeys") val journeys: List<Int>? = null,
    @Json(name = "promotions") val promotions: List<Int>? = null,
    @Json(name = "shops") val shops: List<Int>? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }

}
