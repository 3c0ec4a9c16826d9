/*
 * Immutable reward record; Moshi @Json names map the snake_case timestamp keys onto the camelCase
 * Date properties.
 */
package com.norlelio.mall.pyramid4.models

import com.squareup.moshi.Json
import java.util.Date

data class ScanReward (
    val id: Int,
    val title: String,
    val text: String,
    val image: String,
    val position: Int,
    @Json(name = "display_at") val displayAt: Date,
    @Json(name = "start_at") val startAt: Date,
    @Json(name = "end_at") val endAt: Date
)
