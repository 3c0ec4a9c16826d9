/*
 * Per-contest submission counts, for today and all time, decoded from JSON by Moshi and
 * Java-serializable with a pinned version id.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class ContestStatus(
    @Json(name = "id")
    val id: Int,
    @Json(name = "submission_count_today")
    val submissionCountToday: Int,
    @Json(name = "submission_count_all_time")
    val submissionCountAllTime: Int,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
