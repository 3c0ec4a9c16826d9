/*
 * Mirror the Event helpers for Journey: resolve its mall and location ids through Repository, and
 * format its start and end dates. Ids missing from the repository are skipped, and a missing mall
 * maps to MallType.PYRAMID.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.utils.formattedDateMonth
import com.norlelio.mall.sunway.utils.formattedRelativeDate

import java.time.OffsetDateTime

fun Journey.getMallObj(): Mall? {
    return Repository.malls.value?.get(mall)
}

fun Journey.getMallType(): MallType {
    return this.getMallObj()?.code?.mapMallType() ?: MallType.PYRAMID
}

fun Journey.getFormattedDate(): String {
    return if (this.startAt.isAfter(OffsetDateTime.now())) {
        "In ${this.startAt.formattedRelativeDate}: ${this.startAt.formattedDateMonth} - ${this.endAt.formattedDateMonth}"
    } else {
        "Ends in ${this.endAt.formattedRelativeDate}: ${this.startAt.formattedDateMonth} - ${this.endAt.formattedDateMonth}"
    }
}

fun Journey.getFormattedDateMonth(): String {
    return "${this.startAt.formattedDateMonth} - ${this.endAt.formattedDateMonth}"
}

fun Journey.getLocationsObj(): List<Location> {
    return this.locations?.mapNotNull {
        Repository.locations.value?.get(it)
    } ?: listOf()
}

fun Journey.isMultipleLocation(): Boolean {
    // Counts the raw ids, so an id that getLocationsObj would drop still counts toward having more
    // than one.
    return (this.locations?.size ?: 0) > 1
}

fun Journey.getCategoriesObj(): List<Category> {
    // toSet keeps the first of each set of equal categories, in order; dedup is by equality, not
    // by id.
    return this.getLocationsObj()
        .map { it.getCategoriesObj() }.flatten()
        .toSet().toList()
}
