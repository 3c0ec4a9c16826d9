/*
 * Records hands-free service screens as Analytics.track events: pickup requests, new drops,
 * collection, counter and order tracking. Most methods send only an event name. The two submit
 * methods attach an item count, and the track method attaches the order's consignment id.
 */
package com.norlelio.mall.pyramid4.analytics

import com.norlelio.mall.pyramid4.models.Order

object AnalyticsHandsFree {

    fun logHandsFreeViewed() {
        Analytics.track("handsfree_viewed")
    }

    fun logHandsFreeRequestPickupViewed() {
        Analytics.track("handsfree_request_pickup_viewed")
    }

    /**
     * The count is sent as its decimal string, e.g. 3 becomes "3", so every value in the map is a
     * string.
     */
    fun logHandsFreeRequestPickupSubmit(count: Int) {
        val map = mapOf<String, Any>(
                "count" to count.toString()
        )
        Analytics.track("handsfree_request_pickup_submit", map)
    }

    fun logHandsFreeNewDropViewed() {
        Analytics.track("handsfree_new_drop_viewed")
    }

    fun logHandsFreeNewDropSubmit(count: Int) {
        val map = mapOf<String, Any>(
                "count" to count.toString()
        )
        Analytics.track("handsfree_new_drop_submit", map)
    }

    fun logHandsFreeCollectViewed() {
        Analytics.track("handsfree_collect_viewed")
    }

    fun logHandsFreeCollectQRCodeViewed() {
        Analytics.track("handsfree_collect_qrcode_viewed")
    }

    fun logHandsFreeCollectConfirmViewed() {
        Analytics.track("handsfree_collect_confirm_viewed")
    }

    fun logHandsFreeCounterViewed() {
        Analytics.track("handsfree_counter_viewed")
    }

    /**
     * Tracking is keyed by consignmentId, not by an order id, and a null order sends nothing.
     */
    fun logHandsFreeTrackViewed(order: Order?) {
        if (order != null) {
            val map = mapOf(
                    "id" to "id-" + order.consignmentId
            )
            Analytics.track("handsfree_track_viewed", map)
        }
    }
}
