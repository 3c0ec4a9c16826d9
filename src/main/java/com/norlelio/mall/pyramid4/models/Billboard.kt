/*
 * Read-only billboard record, where Moshi's @Json maps JSON keys start_at and end_at onto startAt
 * and endAt.
 */
package com.norlelio.mall.pyramid4.models

import com.squareup.moshi.Json
import java.util.Date

data class Billboard (
    val id: Int, val navigate: String, val image: String,
    @Json(name = "start_at") val startAt: Date,
    @Json(name = "end_at") val endAt: Date
)
