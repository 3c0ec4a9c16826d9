/*
 * Represents one member's reservation, decoded from JSON with nested event status, event slot and
 * a list of kids. Counts are kept as an adult number plus named kid entries, and attendance as a
 * flag with an optional time.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * attendedAt is nullable but isAttended is not, so nothing in this type ties the two together. The
 * member name, card and phone fields may be omitted when an instance is built in code.
 */
data class EventReservation(
    @Json(name = "id") val id: Int,
    @Json(name = "member_id") val memberId: String,
    @Json(name = "attended_at") val attendedAt: OffsetDateTime?,
    @Json(name = "is_attended") val isAttended: Boolean,
    @Json(name = "adult") val adult: Int,
    @Json(name = "kids") val kids: List<EventReservationKid>,
    @Json(name = "event") val event: EventStatus,
    @Json(name = "event_slot") val eventSlot: EventSlot,
    @Json(name = "is_active") val isActive: Boolean,
    @Json(name = "member_name") val memberName: String? = null,
    @Json(name = "member_card") val memberCard: String? = null,
    @Json(name = "member_phone") val memberPhone: String? = null
): Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
