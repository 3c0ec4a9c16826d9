/*
 * Records opening the search screen and which result the user picked, with one event name per
 * result type. Each result logger returns early when the picked item is null. Otherwise it sends
 * the same four keys: an "id-" prefixed identifier, the item's display name, the keyword, and the
 * current mall code. No state is kept between calls.
 */
package com.norlelio.mall.sunway.analytics

import com.melviren.sunwaymalls.models.Contest
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.OpenVoucher
import com.melviren.sunwaymalls.models.Promotion

object AnalyticsSearch {
    fun logSearchViewed(mall: Mall?) {
        // The event is sent even when mall is null, with a null "mall" value.
        val payload: Map<String, Any?> = mapOf("mall" to mall?.code)
        Analytics.track("search_viewed", payload)
    }

    fun logPromotionSearched(mall: Mall?, promotion: Promotion?, keyword: String?) {
        // A null result drops the event, while a null mall only leaves "mall" null.
        if (promotion == null) {
            return
        }
        // A null keyword becomes "", so "keyword" is always a string. A promotion id of 12 gives
        // "id-12".
        val payload: Map<String, Any?> = mapOf(
            "id" to "id-${promotion.id}",
            "name" to promotion.title,
            "keyword" to (keyword ?: ""),
            "mall" to mall?.code
        )
        Analytics.track("promotion_searched", payload)
    }

    fun logRewardSearched(mall: Mall?, voucher: OpenVoucher?, keyword: String?) {
        if (voucher == null) {
            return
        }
        // Vouchers are identified by code and named by name, not by id and title as the other
        // result types are.
        val payload: Map<String, Any?> = mapOf(
            "id" to "id-${voucher.code}",
            "name" to voucher.name,
            "keyword" to (keyword ?: ""),
            "mall" to mall?.code
        )
        Analytics.track("reward_searched", payload)
    }

    fun logEventSearched(mall: Mall?, event: Event?, keyword: String?) {
        if (event == null) {
            return
        }
        val payload: Map<String, Any?> = mapOf(
            "id" to "id-${event.id}",
            "name" to event.title,
            "keyword" to (keyword ?: ""),
            "mall" to mall?.code
        )
        Analytics.track("event_searched", payload)
    }

    fun logShopSearched(mall: Mall?, shop: Location?, keyword: String?) {
        if (shop == null) {
            return
        }
        // A shop result is a Location, logged as "shop_searched".
        val payload: Map<String, Any?> = mapOf(
            "id" to "id-${shop.id}",
            "name" to shop.title,
            "keyword" to (keyword ?: ""),
            "mall" to mall?.code
        )
        Analytics.track("shop_searched", payload)
    }

    fun logJourneySearched(mall: Mall?, journey: Journey?, keyword: String?) {
        if (journey == null) {
            return
        }
        val payload: Map<String, Any?> = mapOf(
            "id" to "id-${journey.id}",
            "name" to journey.title,
            "keyword" to (keyword ?: ""),
            "mall" to mall?.code
        )
        Analytics.track("journey_searched", payload)
    }

    fun logContestSearched(mall: Mall?, contest: Contest?, keyword: String?) {
        if (contest == null) {
            return
        }
        // Contest results follow the same shape as the other result types, under
        // "contest_searched".
        val payload: Map<String, Any?> = mapOf(
            "id" to "id-${contest.id}",
            "name" to contest.title,
            "keyword" to (keyword ?: ""),
            "mall" to mall?.code
        )
        Analytics.track("contest_searched", payload)
    }
}
