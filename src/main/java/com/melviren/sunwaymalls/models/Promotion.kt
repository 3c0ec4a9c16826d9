package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI
import java.time.OffsetDateTime

/**
 * Properties without a default are expected in every payload; the trailing nullable ones become
 * null when their key is absent.
 */
data class Promotion (
    @Json(name = "id")
    val id: Int,
    /* When should the promotion be first displayed. */
    @Json(name = "display_at")
    val displayAt: OffsetDateTime,
    /* Date and time at which the promotion starts. */
    @Json(name = "start_at")
    val startAt: OffsetDateTime,
    /* Date and time at which the promotion ends. */
    @Json(name = "end_at")
    val endAt: OffsetDateTime,
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val image: URI,
    @Json(name = "mall")
    val mall: Int,
    @Json(name = "shop")
    val shop: Int,
    @Json(name = "position")
    val position: Int? = null,
    /* The status of the promotion. */
    @Json(name = "is_active")
    val isActive: Boolean? = null,
    /* Description of the promotion. */
    @Json(name = "description")
    val description: String? = null,
    /* Terms and conditions of the promotion. */
    @Json(name = "term")
    val term: String? = null,
    /* Plain text search tokens, only used for searching. */
    @Json(name = "search_tokens")
    val searchTokens: String? = null
) : Serializable {
    companion object {
        /**
         * Fixed so instances serialized earlier still read back; changing it makes those stored
         * copies fail to deserialize.
         */
        private const val serialVersionUID: Long = 123
    }
}
