/*
 * Maps mall features onto Analytics.track events: amenities, campaigns, activities and their
 * tasks, contests, events and promotions. Each event carries an id, a name and, where the model
 * has them, encoded categories. Feature screens with no model send a bare event name. A method
 * given a null model sends nothing. Some models expose categories through a categoriesObj property
 * and others through getCategoriesObj(), and each call follows what its model offers.
 */
package com.norlelio.mall.pyramid4.analytics

import com.norlelio.mall.pyramid4.models.Activity
import com.norlelio.mall.pyramid4.models.Amenity
import com.norlelio.mall.pyramid4.models.Campaign
import com.norlelio.mall.pyramid4.models.Contest
import com.norlelio.mall.pyramid4.models.Event
import com.norlelio.mall.pyramid4.models.Promotion
import com.norlelio.mall.pyramid4.models.Task

object AnalyticsMall {

    /**
     * Amenities are identified by itemCode and itemName rather than id and title, so the "id-"
     * prefix goes on the item code.
     */
    fun logAmenityViewed(amenity: Amenity?) {
        if (amenity != null) {
            val map = mapOf(
                    "id" to "id-" + amenity.itemCode,
                    "name" to amenity.itemName
            )
            Analytics.track("amenity_viewed", map)
        }
    }

    /**
     * Same payload as amenity_viewed; only the event name tells a booking from a view.
     */
    fun logAmenityBooked(amenity: Amenity?) {
        if (amenity != null) {
            val map = mapOf(
                    "id" to "id-" + amenity.itemCode,
                    "name" to amenity.itemName
            )
            Analytics.track("amenity_booked", map)
        }
    }

    /**
     * These feature entry points send only an event name, with no properties.
     */
    fun logMakanWheelViewed() {
        Analytics.track("makanwheel_viewed")
    }

    fun logSmartParkingViewed() {
        Analytics.track("smartparking_viewed")
    }

    fun logFoodCPRViewed() {
        Analytics.track("food_cpr_viewed")
    }

    fun logSunwaySDGViewed() {
        Analytics.track("sunway_sgd_viewed")
    }

    fun logBrandChatViewed() {
        Analytics.track("brandchat_viewed")
    }

    fun logLEOCubsViewed() {
        Analytics.track("leocubs_viewed")
    }

    fun logLEOCubsEdited() {
        Analytics.track("leocubs_edited")
    }

    fun logLEOCubsSubmitted() {
        Analytics.track("leocubs_submitted")
    }

    fun logCampaignViewed(campaign: Campaign?) {
        if (campaign != null) {
            val map = mapOf(
                "id" to "id-" + campaign.id,
                "name" to campaign.title,
                "categories" to Analytics.run { campaign.getCategoriesObj().encode() }
            )
            Analytics.track("campaign_viewed", map)
        }
    }

    fun logActivityViewed(activity: Activity?) {
        if (activity != null) {
            val map = mapOf(
                "id" to "id-" + activity.id,
                "name" to activity.title,
                "categories" to Analytics.run { activity.categoriesObj.encode() }
            )
            Analytics.track("activity_viewed", map)
        }
    }

    /**
     * Task events are keyed by the task and carry the parent activity as activity_id and
     * activity_name. Both must be non-null or nothing is sent.
     */
    fun logActivityTaskDone(activity: Activity?, task: Task?) {
        if (activity != null && task != null) {
            val map = mapOf(
                "id" to "id-" + task.id,
                "name" to task.title,
                "activity_id" to "id-" + activity.id,
                "activity_name" to activity.title
            )
            Analytics.track("activity_task_done", map)
        }
    }

    /**
     * Same fields as activity_viewed, sent under a different event name.
     */
    fun logActivityRedeemed(activity: Activity?) {
        if (activity != null) {
            val map = mapOf(
                "id" to "id-" + activity.id,
                "name" to activity.title,
                "categories" to Analytics.run { activity.categoriesObj.encode() }
            )
            Analytics.track("activity_redeemed", map)
        }
    }

    fun logContestViewed(contest: Contest?) {
        if (contest != null) {
            val map = mapOf(
                "id" to "id-" + contest.id,
                "name" to contest.title,
                "categories" to Analytics.run { contest.getCategoriesObj().encode() }
            )
            Analytics.track("contest_viewed", map)
        }
    }

    /**
     * Mirrors contest_viewed with a different event name.
     */
    fun logContestParticipated(contest: Contest?) {
        if (contest != null) {
            val map = mapOf(
                "id" to "id-" + contest.id,
                "name" to contest.title,
                "categories" to Analytics.run { contest.getCategoriesObj().encode() }
            )
            Analytics.track("contest_participated", map)
        }
    }

    fun logEventViewed(event: Event?) {
        if (event != null) {
            val map = mapOf(
                "id" to "id-" + event.id,
                "name" to event.title,
                "categories" to Analytics.run { event.getCategoriesObj().encode() }
            )
            Analytics.track("event_viewed", map)
        }
    }

    /**
     * Registration is the only event in this object that also sends a date, taken from startAt as
     * it stands with no formatting.
     */
    fun logEventRegistered(event: Event?) {
        if (event != null) {
            val map = mapOf(
                "id" to "id-" + event.id,
                "name" to event.title,
                "date" to event.startAt,
                "categories" to Analytics.run { event.getCategoriesObj().encode() }
            )
            Analytics.track("event_registered", map)
        }
    }

    /**
     * Promotions carry their shop. shop_id prefixes the promotion's shop field, and shop_name
     * falls back to an empty string when shopObj is missing. Categories come from the shop and
     * reach encode as null when no shopObj is present, so a promotion without a loaded shop still
     * logs.
     */
    fun logPromotionViewed(promotion: Promotion?) {
        if (promotion != null) {
            val map = mapOf(
                "id" to "id-" + promotion.id,
                "name" to promotion.title,
                "shop_id" to "id-" + promotion.shop,
                "shop_name" to (promotion.shopObj?.title ?: ""),
                "categories" to Analytics.run { promotion.shopObj?.categoriesObj.encode() }
            )
            Analytics.track("promotion_viewed", map)
        }
    }

}
