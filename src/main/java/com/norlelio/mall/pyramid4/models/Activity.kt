/*
 * Holds one activity parsed from JSON, with Moshi's @Json names mapping snake_case keys onto
 * properties. Category ids resolve against the shared DataRepository cache, and compareTo gives a
 * natural ordering.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import com.squareup.moshi.Json
import java.util.Date
import java.util.Locale

data class Activity(
        val id: Int,
        val title: String,
        val text: String,
        val image: String,
        @Json(name = "task_min")
        val taskMin: Int,
        @Json(name = "stamp_empty")
        val stampEmpty: String,
        @Json(name = "stamp_full")
        val stampFull: String,
        val position: Int,
        val term: String,

        val categories: List<Int>,
        val tasks: List<Task>,

        @Json(name = "display_at")
        val displayAt: Date,
        @Json(name = "start_at")
        val startAt: Date,
        @Json(name = "end_at")
        val endAt: Date
) : Comparable<Activity> {
    /**
     * Recomputed on each read; ids absent from the cache, or a cache not loaded yet, are dropped.
     */
    val categoriesObj: List<Category>
        get() = categories.mapNotNull {
            DataRepository.categories.value?.get(it)
        }

    /**
     * Orders by position, then earlier endAt, then title ignoring case, so equal ties put "art"
     * before "Bingo".
     */
    override fun compareTo(other: Activity): Int {
        return when {
            this.position != other.position -> this.position.compareTo(other.position)
            this.endAt != other.endAt -> this.endAt.compareTo(other.endAt)
            else -> this.title.toLowerCase(Locale.ROOT).compareTo(other.title.toLowerCase(Locale.ROOT))
        }
    }
}
