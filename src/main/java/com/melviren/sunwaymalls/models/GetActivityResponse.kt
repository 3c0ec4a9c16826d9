/*
 * Moshi-mapped success body for the activity request, carrying a required list of Activity under
 * "data".
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class GetActivityResponse(
    @Json(name = "data")
    val data: List<Activity>
): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }}
