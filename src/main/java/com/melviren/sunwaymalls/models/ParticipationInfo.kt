/*
 * Serializable pair of participation counters mapped from snake_case JSON; both are nullable Ints
 * whose constructor defaults are 0 rather than null.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class ParticipationInfo (
        @Json(name = "participated_today")
        val participatedToday: Int? = 0,
        @Json(name = "total_participation")
        val totalParticipation: Int? = 0
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
