/*
 * Models a contest decoded from JSON, mapping the snake_case time keys onto Date fields; category
 * ids resolve through the shared repository, and contests sort by position, then end time, then
 * lowercased title.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import com.squareup.moshi.Json
import java.util.Date

data class Contest(
    val id: Int,
    val title: String,
    val text: String,
    val kind: String,
    val question: String,
    val image: String,
    val position: Int,
    val categories: List<Int>,
    @Json(name = "display_at") val displayAt: Date,
    @Json(name = "start_at") val startAt: Date,
    @Json(name = "end_at") val endAt: Date
) : Comparable<Contest> {
    fun isYNQ() = kind == "YESNO"

    fun isText() = kind == "TEXT"

    fun getCategoriesObj(): List<Category> {
        // Ids missing from the loaded map, or a null map, are skipped instead of failing.
        return categories.mapNotNull { DataRepository.categories.value?.get(it) }
    }

    override fun compareTo(other: Contest): Int {
        return when {
            // A lower position sorts first, so position 1 precedes 2 whatever the dates.
            position != other.position -> position.compareTo(other.position)
            endAt != other.endAt -> endAt.compareTo(other.endAt)
            else -> title.lowercase().compareTo(other.title.lowercase())
        }
    }
}
