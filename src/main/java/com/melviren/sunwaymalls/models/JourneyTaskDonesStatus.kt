/*
 * Holds one journey-progress response that Moshi maps from snake_case JSON: completion counts for
 * today and all time, per-task statuses, redemption flags and a constraint error message.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class JourneyTaskDonesStatus (

	@Json(name= "completed_journey_today")
	val completedJourneyToday: Int,
	@Json(name= "completed_journey_all_time")
	val completedJourneyAllTime: Int,
	@Json(name= "tasks")
	val tasks: List<JourneyTaskStatus>,
	@Json(name= "is_redeemed")
	val isRedeemed: Boolean? = false,
	@Json(name= "redeemable")
	val redeemable: Boolean? = false,
	@Json(name= "auto_redeem")
	val autoRedeem: Boolean? = false,
	@Json(name= "constraints_error")
	val constraintsError: String? = ""

) : Serializable {
  companion object {
    /**
     * Pinned so Java serialization does not rely on a computed default ID.
     */
    private const val serialVersionUID: Long = 123
  }
}
