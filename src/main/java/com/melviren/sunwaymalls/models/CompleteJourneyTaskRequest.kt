/*
 * Request body for completing a journey task: member_id, journey and code are required, while the
 * three member fields may be null and default to empty strings.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

data class CompleteJourneyTaskRequest(
  @Json(name = "member_id") val memberId: String,
  @Json(name = "journey") val journey: Int,
  @Json(name = "code") val code: String,
  @Json(name = "member_name") val memberName: String? = "",
  @Json(name = "member_phone") val memberPhone: String? = "",
  @Json(name = "member_card") val memberCard: String? = ""
) : java.io.Serializable {
  companion object {
    private const val serialVersionUID: Long = 123
  }
}
