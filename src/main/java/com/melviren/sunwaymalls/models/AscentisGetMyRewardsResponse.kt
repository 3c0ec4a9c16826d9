/*
 * Response body carrying the collected_vouchers JSON array; the companion's const becomes the
 * static serialVersionUID that Java serialization checks.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisGetMyRewardsResponse(
    @Json(name = "collected_vouchers")
    val collectedVouchers: List<CollectedVoucher>
): Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
