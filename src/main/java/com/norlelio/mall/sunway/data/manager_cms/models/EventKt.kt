/*
 * Resolve an Event's stored ids into full objects through the maps held by Repository, and format
 * its dates for display. Lookups read the repository at call time, so an unset map or an unknown
 * id yields null or a dropped entry rather than an error.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.EventStatus
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.utils.formattedDateMonth
import com.norlelio.mall.sunway.utils.formattedRelativeDate

import java.time.OffsetDateTime

fun Event.getMallObj(): Mall? {
    return Repository.malls.value?.get(mall)
}

fun Event.getMallType(): MallType {
    // Falls back to MallType.PYRAMID when the mall is not in the repository or has no code.
    return this.getMallObj()?.code?.mapMallType() ?: MallType.PYRAMID
}

fun Event.getFormattedDate(): String {
    // Before the start, the relative text counts toward startAt; from the start onward, even after
    // endAt, it counts toward endAt, and both branches append the same month range.
    return if (this.startAt.isAfter(OffsetDateTime.now())) {
        "In ${this.startAt.formattedRelativeDate}: ${this.startAt.formattedDateMonth} - ${this.endAt.formattedDateMonth}"
    } else {
        "Ends in ${this.endAt.formattedRelativeDate}: ${this.startAt.formattedDateMonth} - ${this.endAt.formattedDateMonth}"
    }
}

fun Event.getFormattedDateMonth(): String {
    return "${this.startAt.formattedDateMonth} - ${this.endAt.formattedDateMonth}"
}

fun Event.getLocationsObj(): List<Location> {
    return this.locations?.mapNotNull {
        Repository.locations.value?.get(it)
    } ?: listOf()
}

fun Event.getCategoriesObj(): List<Category> {
    // Categories shared by several locations are kept once, compared by id
    return this.getLocationsObj()
        .map { it.getCategoriesObj() }.flatten()
        .distinctBy { it.id }
}

fun Event.isMultipleLocation(): Boolean {
    return (this.locations?.size ?: 0) > 1
}

fun Event.getEventStatus(): EventStatus? {
    return Repository.eventsStatuses.value?.get(this.id)
}
