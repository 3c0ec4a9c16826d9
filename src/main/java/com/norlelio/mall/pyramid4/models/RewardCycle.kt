/*
 * Holds a points balance with its expiry and cycle end dates.
 */
package com.norlelio.mall.pyramid4.models

import java.util.Date

data class RewardCycle(
    var pointsType: String,
    var pointsBALValue: Float,
    var pointsExpiringDate: Date?,
    var cycEndDate: Date?) {
    /**
     * Set once at construction, so 12.9 truncates to 12.
     */
    val points:Int = pointsBALValue.toInt()
}
