/*
 * Models an event decoded from JSON, with links and an optional image; category ids resolve
 * through the shared repository, and events sort by register descending, then end time ascending,
 * then lowercased title.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import com.squareup.moshi.Json
import java.util.Date

data class Event(
    val id: Int,
    val title: String,
    val text: String,
    val links: List<Link>,
    val image: String?,
    val keyword: String,
    val register: Int,
    val categories: List<Int>,
    @Json(name = "display_at") val displayAt: Date,
    @Json(name = "start_at") val startAt: Date,
    @Json(name = "end_at") val endAt: Date
): Comparable<Event> {

    fun getCategoriesObj(): List<Category> {
        return categories.mapNotNull { DataRepository.categories.value?.get(it) }
    }

    override fun compareTo(other: Event): Int {
        return when {
            // The operands are swapped, so register 5 sorts before register 2.
            register != other.register -> other.register.compareTo(register)
            endAt != other.endAt -> endAt.compareTo(other.endAt)
            else -> title.lowercase().compareTo(other.title.lowercase())
        }
    }
}
