/*
 * Reports directory and map interactions as analytics events through Analytics.track. Each method
 * that takes a location, category or shop returns without logging when that argument is null. A
 * null mall only leaves the mall parameter null. Ids are sent with an "id-" prefix, so location 42
 * becomes "id-42", and category lists are sent as comma-joined codes.
 */
package com.norlelio.mall.sunway.analytics

import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.manager_cms.models.getCategoriesObj

object AnalyticsDirectory {

    /**
     * A map view carries only the mall code.
     */
    fun logMapViewed(mall: Mall?) {
        Analytics.track("map_viewed", mapOf(
            "mall" to mall?.code
        ))
    }

    fun logMapLocationViewed(mall: Mall?, location: Location?) {
        if (location == null) return
        Analytics.track("map_location_viewed", mapOf(
            "id" to "id-${location.id}",
            "name" to location.title,
            "categories" to Analytics.encode(location.getCategoriesObj()),
            "mall" to mall?.code
        ))
    }

    /**
     * Both ends of the route are required, and the categories describe the target, not the source.
     */
    fun logMapDirectionViewed(mall: Mall?, source: Location?, target: Location?) {
        if (source == null || target == null) return
        Analytics.track("map_direction_viewed", mapOf(
            "source_id" to "id-${source.id}",
            "source_name" to source.title,
            "target_id" to "id-${target.id}",
            "target_name" to target.title,
            "categories" to Analytics.encode(target.getCategoriesObj()),
            "mall" to mall?.code
        ))
    }

    /**
     * A category sends its own code directly rather than an encoded list.
     */
    fun logCategoryViewed(mall: Mall?, category: Category?) {
        if (category == null) return
        Analytics.track("category_viewed", mapOf(
            "id" to "id-${category.id}",
            "name" to category.title,
            "code" to category.code,
            "mall" to mall?.code
        ))
    }

    fun logShopViewed(mall: Mall?, shop: Location?) {
        if (shop == null) return
        Analytics.track("shop_viewed", mapOf(
            "id" to "id-${shop.id}",
            "name" to shop.title,
            "categories" to Analytics.encode(shop.getCategoriesObj()),
            "mall" to mall?.code
        ))
    }

    /**
     * Unlike logShopViewed, a share carries no categories.
     */
    fun logShopShared(mall: Mall?, shop: Location?) {
        if (shop == null) return
        Analytics.track("shop_shared", mapOf(
            "id" to "id-${shop.id}",
            "name" to shop.title,
            "mall" to mall?.code
        ))
    }

}
