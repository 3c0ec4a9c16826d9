package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Trending Schema
 * @param displayAt When this item should be displayed.
 * @param startAt The publish start time of this item.
 * @param endAt The publish end time of this item.
 * @param createdAt The create time of this item.
 * @param updatedAt The update time of this item.
 * @param title The title of this item.
 * @param mall Foreign Key of the related mall
 * @param position If there is any special position to be placed.
 */

data class Trending (

    @Json(name = "id")
    val id: Int,

    @Json(name = "display_at")
    val displayAt: OffsetDateTime,

    @Json(name = "start_at")
    val startAt: OffsetDateTime,

    @Json(name = "end_at")
    val endAt: OffsetDateTime,

    @Json(name = "created_at")
    val createdAt: OffsetDateTime,

    @Json(name = "updated_at")
    val updatedAt: OffsetDateTime,

    @Json(name = "title")
    val title: String,

    @Json(name = "mall")
    val mall: Int,

    @Json(name = "position")
    val position: Int? = null,

    @Json(name = "is_active")
    val isActive: Boolean? = null

): Serializable {
    /**
     * A fixed ID means adding or reordering fields does not change the ID that Java serialization
     * checks. Altering this value rejects older serialized instances with InvalidClassException.
     * The OffsetDateTime fields are themselves Serializable.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
