/*
 * Request body naming, by reward_id, the reward whose voucher is to be collected.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisCollectVoucherRequest(
    @Json(name = "reward_id")
    val rewardId: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
