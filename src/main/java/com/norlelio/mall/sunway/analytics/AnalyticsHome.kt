/*
 * Reports home-screen interactions such as mall switches, inbox messages, amenities, journeys,
 * contests, events, banners and promotions as analytics events through Analytics.track. Methods
 * that take an item return without logging when it is null. They send the item's id with an "id-"
 * prefix, so id 7 becomes "id-7". Category lists go through Analytics.encode as comma-joined
 * codes, and a null mall only leaves the mall parameter null.
 */
package com.norlelio.mall.sunway.analytics

import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.melviren.sunwaymalls.models.Amenity
import com.melviren.sunwaymalls.models.Banner
import com.melviren.sunwaymalls.models.BannerMall
import com.melviren.sunwaymalls.models.Contest
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.EventMall
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Promotion
import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.data.manager_cms.models.categoriesObj
import com.norlelio.mall.sunway.data.manager_cms.models.getCategoriesObj
import com.norlelio.mall.sunway.data.manager_cms.models.getShopObj

object AnalyticsHome {

    /**
     * Calling toString on a null code yields the text "null", so both parameters are always
     * non-null strings, unlike the mall parameter elsewhere.
     */
    fun logChangeMallSubmitted(from: Mall?, to: Mall?) {
        Analytics.track("change_mall_submitted", mapOf(
            "from_mall" to from?.code.toString(),
            "to_mall" to to?.code.toString()
        ))
    }

    /**
     * The CleverTap inbox message id gets the same "id-" prefix as the other ids.
     */
    fun logInboxViewed(inbox: CTInboxMessage?) {
        if (inbox == null) return
        Analytics.track("inbox_viewed", mapOf(
            "id" to "id-${inbox.messageId}",
            "name" to inbox.title
        ))
    }

    /**
     * Amenities are keyed by itemCode and itemName rather than by id and title.
     */
    fun logAmenityViewed(mall: Mall?, amenity: Amenity?) {
        if (amenity == null) return
        Analytics.track("amenity_viewed", mapOf(
            "id" to "id-${amenity.itemCode}",
            "name" to amenity.itemName,
            "mall" to mall?.code
        ))
    }

    /**
     * Sends the same parameters as logAmenityViewed, so only the event name tells a view from a
     * booking.
     */
    fun logAmenityBooked(mall: Mall?, amenity: Amenity?) {
        if (amenity == null) return
        Analytics.track("amenity_booked", mapOf(
            "id" to "id-${amenity.itemCode}",
            "name" to amenity.itemName,
            "mall" to mall?.code
        ))
    }

    /**
     * The feature screens from here through logKiddiesSubmitted send only the mall code.
     */
    fun logMatchNMunchViewed(mall: Mall?) {
        Analytics.track("match_n_munch_viewed", mapOf(
            "mall" to mall?.code
        ))
    }

    fun logSmartParkingViewed(mall: Mall?) {
        Analytics.track("smartparking_viewed", mapOf(
            "mall" to mall?.code
        ))
    }

    fun logSunwaySDGViewed(mall: Mall?) {
        Analytics.track("sunway_sgd_viewed", mapOf(
            "mall" to mall?.code
        ))
    }

    fun logSunwayEmallViewed(mall: Mall?) {
        Analytics.track("suwanyemall_viewed", mapOf(
            "mall" to mall?.code
        ))
    }

    fun logForFamiliesViewed(mall: Mall?) {
        Analytics.track("for_families_viewed", mapOf(
            "mall" to mall?.code
        ))
    }

    fun logSpotlightViewed(mall: Mall?) {
        Analytics.track("spotlight_viewed", mapOf(
            "mall" to mall?.code
        ))
    }

    fun logKiddiesViewed(mall: Mall?) {
        Analytics.track("kiddies_viewed", mapOf(
            "mall" to mall?.code
        ))
    }

    fun logKiddiesEdited(mall: Mall?) {
        Analytics.track("kiddies_edited", mapOf(
            "mall" to mall?.code
        ))
    }

    fun logKiddiesSubmitted(mall: Mall?) {
        Analytics.track("kiddies_submitted", mapOf(
            "mall" to mall?.code
        ))
    }

    /**
     * Sections carry no categories.
     */
    fun logSectionViewed(mall: Mall?, section: Section?) {
        if (section == null) return
        Analytics.track("section_viewed", mapOf(
            "id" to "id-${section.id}",
            "name" to section.title,
            "mall" to mall?.code
        ))
    }

    /**
     * Banner categories come from categoriesObj rather than the getCategoriesObj used by the other
     * content types.
     */
    fun logBannerViewed(mall: Mall?, campaign: Banner?) {
        if (campaign == null) return
        Analytics.track("banner_viewed", mapOf(
            "id" to "id-${campaign.id}",
            "name" to campaign.title,
            "categories" to Analytics.encode(campaign.categoriesObj()),
            "mall" to mall?.code
        ))
    }

    fun logJourneyViewed(mall: Mall?, journey: Journey?) {
        if (journey == null) return
        Analytics.track("journey_viewed", mapOf(
            "id" to "id-${journey.id}",
            "name" to journey.title,
            "categories" to Analytics.encode(journey.getCategoriesObj()),
            "mall" to mall?.code
        ))
    }

    /**
     * All three of journey, task id and task title are needed. The task becomes the event's id and
     * name, and the journey is attached as journey_id and journey_name. For example, task 3 in
     * journey 10 sends id "id-3" and journey_id "id-10".
     */
    fun logJourneyTaskDone(mall: Mall?, journey: Journey?, taskId: Int?, taskTitle: String?) {
        if (journey == null || taskId == null || taskTitle == null) return
        Analytics.track("journey_task_done", mapOf(
            "id" to "id-$taskId",
            "name" to taskTitle,
            "journey_id" to "id-${journey.id}",
            "journey_name" to journey.title,
            "mall" to mall?.code
        ))
    }

    /**
     * Sends the same parameters as logJourneyViewed under a different event name.
     */
    fun logJourneyRedeemed(mall: Mall?, journey: Journey?) {
        if (journey == null) return
        Analytics.track("journey_redeemed", mapOf(
            "id" to "id-${journey.id}",
            "name" to journey.title,
            "categories" to Analytics.encode(journey.getCategoriesObj()),
            "mall" to mall?.code
        ))
    }

    fun logContestViewed(mall: Mall?, contest: Contest?) {
        if (contest == null) return
        Analytics.track("contest_viewed", mapOf(
            "id" to "id-${contest.id}",
            "name" to contest.title,
            "mall" to mall?.code
        ))
    }

    /**
     * Sends the same parameters as logContestViewed.
     */
    fun logContestParticipated(mall: Mall?, contest: Contest?) {
        if (contest == null) return
        Analytics.track("contest_participated", mapOf(
            "id" to "id-${contest.id}",
            "name" to contest.title,
            "mall" to mall?.code
        ))
    }

    /**
     * Views carry categories, while the share event below does not.
     */
    fun logEventViewed(mall: Mall?, event: Event?) {
        if (event == null) return
        Analytics.track("event_viewed", mapOf(
            "id" to "id-${event.id}",
            "name" to event.title,
            "categories" to Analytics.encode(event.getCategoriesObj()),
            "mall" to mall?.code
        ))
    }

    fun logEventShared(mall: Mall?, event: Event?) {
        if (event == null) return
        Analytics.track("event_shared", mapOf(
            "id" to "id-${event.id}",
            "name" to event.title,
            "mall" to mall?.code
        ))
    }

    /**
     * Adds the event start time as date and the isKiddies flag under the key isLeoCubs. track
     * returns Unit, so this return only ends the method.
     */
    fun logEventReserved(mall: Mall?, event: Event?) {
        if (event == null) return
        return Analytics.track("event_reserved", mapOf(
            "id" to "id-${event.id}",
            "name" to event.title,
            "date" to event.startAt,
            "isLeoCubs" to event.isKiddies,
            "categories" to Analytics.encode(event.getCategoriesObj()),
            "mall" to mall?.code
        ))
    }

    /**
     * Sends the date like a reservation does, but without the isLeoCubs flag.
     */
    fun logEventUnreserved(mall: Mall?, event: Event?) {
        if (event == null) return
        Analytics.track("event_unreserved", mapOf(
            "id" to "id-${event.id}",
            "name" to event.title,
            "date" to event.startAt,
            "categories" to Analytics.encode(event.getCategoriesObj()),
            "mall" to mall?.code
        ))
    }

    /**
     * Of the two multi-mall types, only the EventMall variant carries categories.
     */
    fun logEventMallsViewed(mall: Mall?, event: EventMall?) {
        if (event == null) return
        Analytics.track("event_malls_viewed", mapOf(
            "id" to "id-${event.id}",
            "name" to event.title,
            "categories" to Analytics.encode(event.getCategoriesObj()),
            "mall" to mall?.code
        ))
    }

    fun logBannerMallsViewed(mall: Mall?, banner: BannerMall?) {
        if (banner == null) return
        Analytics.track("banner_malls_viewed", mapOf(
            "id" to "id-${banner.id}",
            "name" to banner.title,
            "mall" to mall?.code
        ))
    }

    /**
     * The shop id is formatted from promotion.shop even when the shop object cannot be resolved. A
     * missing shop gives an empty shop_name, and encode turns the null category list into an empty
     * string. For example, unresolved shop 5 sends shop_id "id-5", shop_name "" and categories "".
     */
    fun logPromotionViewed(mall: Mall?, promotion: Promotion?) {
        if (promotion == null) return
        Analytics.track("promotion_viewed", mapOf(
            "id" to "id-${promotion.id}",
            "name" to promotion.title,
            "shop_id" to "id-${promotion.shop}",
            "shop_name" to (promotion.getShopObj()?.title ?: ""),
            "categories" to Analytics.encode(promotion.getShopObj()?.getCategoriesObj()),
            "mall" to mall?.code
        ))
    }

}
