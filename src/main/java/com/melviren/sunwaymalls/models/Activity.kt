/*
 * Describes one member activity that Moshi maps from snake_case JSON keys, with nested badges, a
 * creation time and an optional description that defaults to null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
* Represents a model for generic activity
* @property kind - Activity Kind
*/
public data class Activity(

    @Json(name = "id")
    val id: Int,

    @Json(name = "kind")
    val kind: KindB91Enum,

    @Json(name = "member_id")
    val memberId: String,

    @Json(name = "member_name")
    val memberName: String,

    @Json(name = "member_card")
    val memberCard: String,

    @Json(name = "badges")
    val badges: List<ActivityBadge>,

    @Json(name = "created_at")
    val createdAt: OffsetDateTime,

    @Json(name = "description")
    val description: String? = null
) : java.io.Serializable {

    /**
     * The fixed serialVersionUID keeps Java-serialized instances readable as long as it stays
     * unchanged.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
