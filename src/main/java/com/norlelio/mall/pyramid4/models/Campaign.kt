/*
 * Holds one campaign as parsed with Moshi, where the Json annotations map JSON keys such as
 * highlights and scanrewards onto Kotlin names. Related shops, categories, events, rewards,
 * promotions, activities and contests are stored only as integer ids. Each get…Obj method resolves
 * those ids against the matching DataRepository map at call time, so its result depends on what
 * has been loaded by then. Campaigns sort through compareTo.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import com.squareup.moshi.Json
import java.util.Date

data class Campaign(
    val id: Int,
    val title: String,
    val text: String,
    val image: String?,
    val position: Int,
    val links: List<Link>,
    val shops: List<Int>,
    val categories: List<Int>,
    @Json(name = "highlights")
    val events: List<Int>,
    @Json(name = "scanrewards")
    val scanRewards: List<Int>,
    val promotions: List<Int>,
    val activities: List<Int>,
    val contests: List<Int>,
    @Json(name = "display_at")
    val displayAt : Date,
    @Json(name = "start_at")
    val startAt : Date,
    @Json(name = "end_at")
    val endAt : Date
): Comparable<Campaign>  {

    fun getShopsObj(): List<Location> {
        // Ids missing from the map are dropped, and a null map gives an empty list; for example,
        // shops [3, 7] with only 3 loaded yields one Location.
        return shops.mapNotNull {
            DataRepository.locations.value?.get(it)
        }
    }

    fun getCategoriesObj(): List<Category> {
        return categories.mapNotNull {
            DataRepository.categories.value?.get(it)
        }
    }

    fun getEventsObj(): List<Event> {
        return events.mapNotNull {
            DataRepository.events.value?.get(it)
        }
    }

    fun getScanRewardsObj(): List<ScanReward> {
        return scanRewards.mapNotNull {
            DataRepository.scanRewards.value?.get(it)
        }
    }


    fun getPromotionsObj(): List<Promotion> {
        return promotions.mapNotNull {
            DataRepository.promotions.value?.get(it)
        }
    }


    fun getActivitiesObj(): List<Activity> {
        return activities.mapNotNull {
            DataRepository.activities.value?.get(it)
        }
    }

    fun getContestsObj(): List<Contest> {
        return contests.mapNotNull {
            DataRepository.contests.value?.get(it)
        }
    }

    // Orders by position, then start date, then title ignoring case
    override fun compareTo(other: Campaign): Int {
        return when {
            position != other.position ->
                position.compareTo(other.position)
            startAt != other.startAt -> startAt.compareTo(other.startAt)
            else -> {
                // Both titles are lowercased before comparing, so "Sale" and "sale" compare equal
                // and return 0.
                return title.lowercase().compareTo(other.title.lowercase())
            }
        }
    }
}
