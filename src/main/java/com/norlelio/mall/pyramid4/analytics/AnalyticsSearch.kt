/*
 * Records when the search screen opens, and which promotion, voucher, event or shop a user picked
 * from the results, together with the keyword used. Each result method is skipped when its item is
 * null. A null keyword is sent as an empty string, so the keyword property is always present.
 */
package com.norlelio.mall.pyramid4.analytics

import com.norlelio.mall.pyramid4.models.Event
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.models.OpenVoucher
import com.norlelio.mall.pyramid4.models.Promotion

object AnalyticsSearch {

    fun logSearchViewed() {
        Analytics.track("search_viewed")
    }

    /**
     * For example, a promotion with id 12 picked under a null keyword logs id "id-12" and keyword
     * "".
     */
    fun logPromotionSearched(promotion: Promotion?, keyword: String?) {
        if (promotion != null) {
            val map = mapOf(
                    "id" to "id-" + promotion.id,
                    "name" to promotion.title,
                    "keyword" to (keyword?:"")
            )
            Analytics.track("promotion_searched", map)
        }
    }

    /**
     * Vouchers are identified by code and name, the same id form the voucher events in
     * AnalyticsReward use.
     */
    fun logVoucherSearched(voucher: OpenVoucher?, keyword: String?) {
        if (voucher != null) {
            val map = mapOf(
                    "id" to "id-" + voucher.code,
                    "name" to voucher.name,
                    "keyword" to (keyword?:"")
            )
            Analytics.track("voucher_searched", map)
        }
    }

    fun logEventSearched(event: Event?, keyword: String?) {
        if (event != null) {
            val map = mapOf(
                    "id" to "id-" + event.id,
                    "name" to event.title,
                    "keyword" to (keyword?:"")
            )
            Analytics.track("event_searched", map)
        }
    }

    fun logShopSearched(shop: Location?, keyword: String?) {
        if (shop != null) {
            val map = mapOf(
                    "id" to "id-" + shop.id,
                    "name" to shop.title,
                    "keyword" to (keyword?:"")
            )
            Analytics.track("shop_searched", map)
        }
    }
}
