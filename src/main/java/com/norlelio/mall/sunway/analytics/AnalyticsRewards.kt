/*
 * Builds reward events from the two voucher models. Both public logRewardViewed overloads forward
 * to one private method with exactly one slot filled, so open and collected vouchers share the
 * "reward_viewed" event and differ only in "kind". Every payload passes the voucher's
 * categoriesObj through Analytics.encode and reads the mall code from mallData, which may be null.
 */
package com.norlelio.mall.sunway.analytics

import com.melviren.sunwaymalls.models.CollectedVoucher
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.data.manager_crm.models.categoriesObj
import com.norlelio.mall.sunway.data.manager_crm.models.mallData
import com.norlelio.mall.sunway.data.manager_crm.models.isActive

object AnalyticsRewards {
    fun logRewardViewed(reward: OpenVoucher?) {
        logRewardViewed(reward, null)
    }

    fun logRewardViewed(reward: CollectedVoucher?) {
        logRewardViewed(null, reward)
    }

    /**
     * The OpenVoucher slot is checked first. The public overloads never fill both slots.
     */
    private fun logRewardViewed(reward: OpenVoucher?, reward2: CollectedVoucher?) {
        val payload: Map<String, Any?>?
        if (reward != null) {
            payload = mapOf(
                "id" to "id-${reward.code}",
                "name" to reward.name,
                "kind" to "open",
                "categories" to Analytics.encode(reward.categoriesObj),
                "mall" to reward.mallData?.code,
            )
        } else if (reward2 != null) {
            // For a collected voucher, "kind" is "wallet" when isActive() holds and "used"
            // otherwise. Open vouchers always get "open".
            payload = mapOf(
                "id" to "id-${reward2.code}",
                "name" to reward2.name,
                "kind" to (if (reward2.isActive()) "wallet" else "used"),
                "categories" to Analytics.encode(reward2.categoriesObj),
                "mall" to reward2.mallData?.code,
            )
        } else {
            // When both vouchers are null, the event is still tracked, just with a null payload.
            payload = null
        }

        Analytics.track("reward_viewed", payload)
    }

    fun logRewardCollected(voucher: OpenVoucher?) {
        // Here a null voucher sends nothing, unlike logRewardViewed.
        if (voucher == null) {
            return
        }
        // There is no "kind" key, because only open vouchers can be collected through this method.
        val payload: Map<String, Any?> = mapOf(
            "id" to "id-${voucher.code}",
            "name" to voucher.name,
            "categories" to Analytics.encode(voucher.categoriesObj),
            "mall" to voucher.mallData?.code,
        )
        Analytics.track("reward_collected", payload)
    }

    fun logRewardRedeemed(voucher: CollectedVoucher?) {
        // A null voucher is dropped, matching logRewardCollected.
        if (voucher == null) {
            return
        }
        val payload: Map<String, Any?> = mapOf(
            "id" to "id-${voucher.code}",
            "name" to voucher.name,
            "categories" to Analytics.encode(voucher.categoriesObj),
            "mall" to voucher.mallData?.code,
        )
        Analytics.track("reward_redeemed", payload)
    }
}
