/*
 * Resolve an EventMall's event ids through Repository and build its display date and the union of
 * its events' categories, which are reached through each event's locations.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.EventMall
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.utils.formattedDateMonth
import com.norlelio.mall.sunway.utils.formattedRelativeDate

import java.time.OffsetDateTime

fun EventMall.getFormattedDate(): String {
    return if (this.startAt.isAfter(OffsetDateTime.now())) {
        "In ${this.startAt.formattedRelativeDate}: ${this.startAt.formattedDateMonth} - ${this.endAt.formattedDateMonth}"
    } else {
        "Ends in ${this.endAt.formattedRelativeDate}: ${this.startAt.formattedDateMonth} - ${this.endAt.formattedDateMonth}"
    }
}

fun EventMall.getEventsObj(): List<Event> {
    return this.events?.mapNotNull {
        Repository.events.value?.get(it)
    } ?: listOf()
}

fun EventMall.getCategoriesObj(): List<Category> {
    // distinct() compares by equality, unlike the id-based dedup in Event.getCategoriesObj, so two
    // unequal objects with one id both stay.
    return this.getEventsObj()
        .map { it.getCategoriesObj() }.flatten().distinct()
}
