/*
 * Extension members turn a Banner's stored ids into objects by looking them up in the Repository's
 * maps, and drop ids that have no entry or whose map is not yet loaded. Every getter reads the
 * Repository again on each access. The resolved lists feed categoriesObj, isRedirect and
 * redirectKind. formattedDate picks its wording by comparing startAt with the current clock.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Banner
import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.Contest
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.utils.formattedDateMonth
import com.norlelio.mall.sunway.utils.formattedRelativeDate
import java.time.OffsetDateTime

val Banner.mallObj: Mall?
    get() {
        return Repository.malls.value?.get(mall)
    }

val Banner.mallType: MallType
    get() {
        // A missing mall or a missing code falls back to PYRAMID, as do unknown codes inside
        // mapMallType.
        return mallObj?.code?.mapMallType() ?: MallType.PYRAMID
    }

val Banner.formattedDate: String
    get() {
        // Before startAt the text leads with the relative date of startAt; from startAt onward it
        // leads with that of endAt.
        return if (startAt.isAfter(OffsetDateTime.now())) {
            "In ${startAt.formattedRelativeDate}: ${startAt.formattedDateMonth} - ${endAt.formattedDateMonth}"
        } else {
            "Ends in ${endAt.formattedRelativeDate}: ${startAt.formattedDateMonth} - ${endAt.formattedDateMonth}"
        }
    }

val Banner.eventsObj: List<Event>
    get() {
        // A null id list gives an empty list, and ids missing from the map are skipped, so the
        // result can be shorter than events.
        return events?.mapNotNull { Repository.events.value?.get(it) } ?: emptyList()
    }

val Banner.promotionsObj: List<Promotion>
    get() {
        return promotions?.mapNotNull { Repository.promotions.value?.get(it) } ?: emptyList()
    }

val Banner.contestsObj: List<Contest>
    get() {
        return contests?.mapNotNull { Repository.contests.value?.get(it) } ?: emptyList()
    }

val Banner.shopsObj: List<Location>
    get() {
        return shops?.mapNotNull { Repository.locations.value?.get(it) } ?: emptyList()
    }

val Banner.journeysObj: List<Journey>
    get() {
        return journeys?.mapNotNull { Repository.journeys.value?.get(it) } ?: emptyList()
    }

fun Banner.categoriesObj(): List<Category> {
    val categories = mutableListOf<Category>()

    // Contests are not included in the categories
    categories.addAll(eventsObj.flatMap { it.getCategoriesObj() }.distinct())
    // distinct runs per source, so a category shared by an event and a shop appears twice in the
    // result.
    categories.addAll(promotionsObj.flatMap { it.getCategoriesObj() }.distinct())
    categories.addAll(shopsObj.flatMap { it.getCategoriesObj() }.distinct())
    categories.addAll(journeysObj.flatMap { it.getCategoriesObj() }.distinct())

    return categories
}

/**
 * True only when exactly one object resolves across all five lists, for example one promotion and
 * nothing else.
 */
val Banner.isRedirect: Boolean
    get() = eventsObj.size + promotionsObj.size + contestsObj.size + shopsObj.size + journeysObj.size == 1

val Banner.redirectKind: BannerEnum
    get() = when {
        // Branches are tested in this order and give a clear kind only when isRedirect holds; two
        // events and nothing else still falls through to SHOP.
        eventsObj.size == 1 -> BannerEnum.EVENT
        promotionsObj.size == 1 -> BannerEnum.PROMOTION
        contestsObj.size == 1 -> BannerEnum.CONTEST
        journeysObj.size == 1 -> BannerEnum.JOURNEY
        else -> BannerEnum.SHOP
    }
