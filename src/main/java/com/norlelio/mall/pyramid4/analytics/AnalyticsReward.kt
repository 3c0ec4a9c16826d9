/*
 * Logs voucher, receipt and scan-reward activity as Analytics.track events. Voucher views funnel
 * through one private method that takes either an open or a collected voucher, so both public
 * overloads share one event name and one payload shape. That method tags each view with a kind.
 * Voucher payloads draw their categories from the voucher's shop, while receipts and scanned
 * images send only a prefixed id.
 */
package com.norlelio.mall.pyramid4.analytics

import com.norlelio.mall.pyramid4.models.CollectedVoucher
import com.norlelio.mall.pyramid4.models.OpenVoucher
import com.norlelio.mall.pyramid4.models.Receipt
import com.norlelio.mall.pyramid4.models.ScanReward

object AnalyticsReward {

    /**
     * Each public overload passes exactly one non-null voucher, so the private method always
     * builds a map before tracking.
     */
    fun logVoucherViewed(voucher: OpenVoucher) {
        logVoucherViewed(voucher, null)
    }

    fun logVoucherViewed(voucher: CollectedVoucher) {
        logVoucherViewed(null, voucher)
    }

    /**
     * kind separates three states: "open" for an open voucher, and for a collected one "wallet"
     * while isActive() is true and "used" otherwise. An open voucher is checked first, so it wins
     * if both arguments are given.
     */
    private fun logVoucherViewed(openVoucher: OpenVoucher?, collectedVoucher: CollectedVoucher?) {
        var map: Map<String, Any>? = null
        if (openVoucher != null) {
            map = mapOf(
                "id" to "id-" + openVoucher.code,
                "name" to openVoucher.name,
                "kind" to "open",
                "categories" to Analytics.run { openVoucher.shopObj?.categoriesObj.encode() }
            )
        } else if (collectedVoucher != null) {
            map = mapOf(
                "id" to "id-" + collectedVoucher.code,
                "name" to collectedVoucher.name,
                "kind" to (if (collectedVoucher.isActive()) "wallet" else "used"),
                "categories" to Analytics.run { collectedVoucher.shopObj?.categoriesObj.encode() }
            )
        }
        // map stays null only when both arguments are null, which neither public overload does;
        // track is still called in that case.
        Analytics.track("voucher_viewed", map)
    }

    fun logVoucherCollected(voucher: OpenVoucher?) {
        if (voucher != null) {
            val map = mapOf(
                "id" to "id-" + voucher.code,
                "name" to voucher.name,
                "categories" to Analytics.run { voucher.shopObj?.categoriesObj.encode() }
            )
            Analytics.track("voucher_collected", map)
        }
    }

    fun logVoucherRedeemed(voucher: CollectedVoucher?) {
        if (voucher != null) {
            val map = mapOf(
                "id" to "id-" + voucher.code,
                "name" to voucher.name,
                "categories" to Analytics.run { voucher.shopObj?.categoriesObj.encode() }
            )
            Analytics.track("voucher_redeemed", map)
        }
    }

    fun logReceiptViewed(receipt: Receipt?) {
        if (receipt != null) {
            val map = mapOf(
                "id" to "id-" + receipt.id
            )
            Analytics.track("receipt_viewed", map)
        }
    }

    fun logReceiptScanned(imageId: String?) {
        if (imageId != null) {
            val map = mapOf(
                "id" to "id-" + imageId
            )
            Analytics.track("receipt_scanned", map)
        }
    }

    fun logScanRewardViewed(scanReward: ScanReward?) {
        if (scanReward != null) {
            val map = mapOf<String, Any>(
                "id" to "id-" + scanReward.id,
                "name" to scanReward.title
            )
            Analytics.track("scan_reward_viewed", map)
        }
    }

}
