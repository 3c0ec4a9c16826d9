/*
 * Describes a mall contest as Moshi decodes it from snake_case JSON. It holds the display, start
 * and end times as offset timestamps, a title, an image link and the owning mall id. Optional
 * rules include a minimum spend and participation caps. The class is Java-serializable with a
 * pinned version id, so instances can go wherever Serializable is required.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI
import java.time.OffsetDateTime

/**
 * Only the first seven parameters lack defaults and must be supplied; every later property
 * defaults to null, so it may be omitted.
 */
data class Contest(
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
    val isActive: Boolean? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "question")
    val question: String? = null,
    @Json(name = "participation_form_link")
    val participationFormLink: URI? = null,
    @Json(name = "minimum_spend")
    val minimumSpend: Double? = null,
    @Json(name = "max_participation")
    val maxParticipation: Int? = null,
    @Json(name = "max_participation_per_person")
    val maxParticipationPerPerson: Int? = null,
    @Json(name = "max_participation_per_person_per_day")
    val maxParticipationPerPersonPerDay: Int? = null,
    @Json(name = "max_participation_per_day")
    val maxParticipationPerDay: Int? = null,
    @Json(name = "term")
    val term: String? = null,
    @Json(name = "search_tokens")
    val searchTokens: String? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
