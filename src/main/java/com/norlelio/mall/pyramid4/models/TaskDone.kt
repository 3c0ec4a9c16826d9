/*
 * Completion record linking a task id to a membership; Moshi maps the snake_case timestamp keys.
 */
package com.norlelio.mall.pyramid4.models

import com.squareup.moshi.Json
import java.util.Date

data class TaskDone(
    val id: Int,
    val membership: String,
    val task: Int,
    @Json(name = "updated_at") val updatedAt: Date,
    @Json(name = "created_at") val createdAt: Date
)
