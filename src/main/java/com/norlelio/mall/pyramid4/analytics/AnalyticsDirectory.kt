/*
 * Turns directory, map and route-planner screens, and the Location, Node or Category picked on
 * them, into named events passed to Analytics.track, each with a flat string-keyed property map.
 * The methods are independent and keep no state. Methods that take a model send nothing when it is
 * missing. Ids are sent with an "id-" prefix. Category lists are passed to encode, which is called
 * inside Analytics.run so that it resolves in the Analytics scope.
 */
package com.norlelio.mall.pyramid4.analytics

import com.norlelio.mall.pyramid4.models.Category
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.models.Node

object AnalyticsDirectory {

    fun logMapViewed(){
        Analytics.track("map_viewed")
    }

    /**
     * A null location is dropped without an event, so callers can pass a possibly missing
     * selection straight through.
     */
    fun logMapLocationViewed(location: Location?) {
        if (location != null) {
            val map = mapOf(
                    "id" to "id-" + location.id,
                    "name" to location.title,
                    "categories" to Analytics.run { location.categoriesObj.encode() }
            )
            Analytics.track("map_location_viewed", map)
        }
    }

    fun logMapDirectionViewed(source: Location?, target: Location?) {
        // Both ends are required; if either is null no event is sent. The categories describe the
        // target only, not the source.
        if (source != null && target != null) {
            val map = mapOf(
                "source_id" to "id-" + source.id,
                "source_name" to source.title,
                "target_id" to "id-" + target.id,
                "target_name" to target.title,
                "categories" to Analytics.run { target.categoriesObj.encode() }
            )
            Analytics.track("map_direction_viewed", map)
        }
    }

    fun logRoutePlannerViewed() {
        Analytics.track("routeplanner_viewed")
    }

    fun logRoutePlannerSourceSet(source: Node?) {
        // A node is judged by its linked location: a node with no locationObj, or one whose
        // location has no title, is skipped, so every event carries a non-null source_name.
        if (source == null || source.locationObj?.title == null)
            return
        val map = mapOf(
            "source_id" to "id-" + source.id,
            "source_name" to source.locationObj?.title
        )
        Analytics.track("routeplanner_source_set", map)
    }

    fun logRoutePlannerTargetAdded(target: Node?) {
        if (target == null || target.locationObj?.title == null)
            return
        val map = mapOf(
            "target_id" to "id-" + target.id,
            "target_name" to target.locationObj?.title
        )
        Analytics.track("routeplanner_target_added", map)
    }

    /**
     * Both guards must pass before anything is sent. The names in the map are then non-null, but
     * categoriesObj may still be null, and encode is called on that nullable value as it stands.
     */
    fun logRoutePlannerDirectionViewed(source: Node?, target: Node?) {
        if (source == null || source.locationObj?.title == null)
            return
        if (target == null || target.locationObj?.title == null)
            return
        val map = mapOf(
            "source_id" to "id-" + source.id,
            "source_name" to source.locationObj?.title,
            "target_id" to "id-" + target.id,
            "target_name" to target.locationObj?.title,
            "categories" to Analytics.run { target.locationObj?.categoriesObj.encode() }
        )
        Analytics.track("routeplanner_direction_viewed", map)
    }

    /**
     * Category events send the category's code alongside id and name, unlike the location-based
     * events above.
     */
    fun logCategoryViewed(category: Category?) {
        if (category != null) {
            val map = mapOf(
                "id" to "id-" + category.id,
                "name" to category.title,
                "code" to category.code
            )
            Analytics.track("category_viewed", map)
        }
    }

    fun logShopViewed(shop: Location?) {
        if (shop != null) {
            val map = mapOf(
                "id" to "id-" + shop.id,
                "name" to shop.title,
                "categories" to Analytics.run { shop.categoriesObj.encode() }
            )
            Analytics.track("shop_viewed", map)
        }
    }
}
