/*
 * Holds one mall event entry decoded from JSON keyed in snake_case: its display, start and end
 * times, title, image URI, and optional position, active flag and list of integer event ids.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI
import java.time.OffsetDateTime

data class EventMall(
    @Json(name = "id") val id: Int,
    @Json(name = "display_at") val displayAt: OffsetDateTime,
    @Json(name = "start_at") val startAt: OffsetDateTime,
    @Json(name = "end_at") val endAt: OffsetDateTime,
    @Json(name = "title") val title: String,
    @Json(name = "image") val image: URI,
    @Json(name = "position") val position: Int? = null,
    @Json(name = "is_active") val isActive: Boolean? = null,
    @Json(name = "events") val events: List<Int>? = null
): Serializable {
    companion object {
        /**
         * A fixed version id keeps serialized instances readable after compatible changes to the
         * fields.
         */
        private const val serialVersionUID = 123L
    }
}
