/*
 * Holds the same fields as Level plus the created_at and updated_at times. Those times can only be
 * read if the Moshi instance has an OffsetDateTime adapter, such as OffsetDateTimeAdapter.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

data class LevelEditor (
    @Json(name = "id") val id: Int,
    @Json(name = "created_at") val createdAt: OffsetDateTime,
    @Json(name = "updated_at") val updatedAt: OffsetDateTime,
    @Json(name = "mall") val mall: Int,
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String,
    @Json(name = "label") val label: String,
    @Json(name = "position") val position: Int
): Serializable{
    companion object {
        /**
         * A fixed id stops Java serialization from deriving one from the class shape.
         */
        private const val serialVersionUID: Long = 123L
    }
}
