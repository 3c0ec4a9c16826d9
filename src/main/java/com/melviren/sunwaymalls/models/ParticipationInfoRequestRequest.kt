/*
 * Carries a member id and a contest id under snake_case JSON keys; both are required non-null
 * strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class ParticipationInfoRequestRequest(
    @Json(name = "member_id") val memberId: String,
    @Json(name = "contest_id") val contestId: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
