/*
 * Holds one journey as read from JSON: its task list, display and active time window, mall, and
 * optional redemption limits. Each JourneyTask links back to its journey by numeric id.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI
import java.time.OffsetDateTime

/**
 * Required fields come first. Every nullable field defaults to null, so a Journey can be
 * constructed without them. The mall and locations fields hold numeric ids, not nested objects.
 */
data class Journey(

    @Json(name = "id")
    val id: Int,

    @Json(name = "tasks")
    val tasks: List<JourneyTask>,

    @Json(name = "display_at")
    val displayAt: OffsetDateTime,

    @Json(name = "start_at")
    val startAt: OffsetDateTime,

    @Json(name = "end_at")
    val endAt: OffsetDateTime,

    @Json(name = "title")
    val title: kotlin.String,

    @Json(name = "image")
    val image: URI,

    @Json(name = "mall")
    val mall: Int,

    @Json(name = "position")
    val position: kotlin.Int? = null,

    @Json(name = "is_active")
    val isActive: kotlin.Boolean? = null,

    @Json(name = "description")
    val description: kotlin.String? = null,

    @Json(name = "term")
    val term: kotlin.String? = null,

    @Json(name = "search_tokens")
    val searchTokens: kotlin.String? = null,

    @Json(name = "voucher_code")
    val voucherCode: kotlin.String? = null,

    @Json(name = "counter_code")
    val counterCode: kotlin.String? = null,

    @Json(name = "task_min")
    val taskMin: kotlin.Int? = null,

    @Json(name = "max_redemption_per_person_per_day")
    val maxRedemptionPerPersonPerDay: kotlin.Int? = null,

    @Json(name = "max_redemption_per_person")
    val maxRedemptionPerPerson: kotlin.Int? = null,

    @Json(name = "max_redemption_per_day")
    val maxRedemptionPerDay: kotlin.Int? = null,

    @Json(name = "max_redemption")
    val maxRedemption: kotlin.Int? = null,

    @Json(name = "locations")
    val locations: List<kotlin.Int>? = null
): Serializable {

    companion object {
        /**
         * JourneyTask uses the same fixed value. Java deserialization checks only this number, so
         * it must be changed after any incompatible field change.
         */
        private const val serialVersionUID: Long = 123
    }
}
