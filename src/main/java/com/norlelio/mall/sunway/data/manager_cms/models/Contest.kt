/*
 * Extension properties on Contest look up its mall through Repository.malls, derive a MallType
 * from it and build date-range text from startAt and endAt. hasReceipt reports whether a positive
 * minimum spend is set.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Contest
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.utils.formattedDateMonth
import com.norlelio.mall.sunway.utils.formattedRelativeDate
import java.time.OffsetDateTime

val Contest.mallObj: Mall?
    get() {
        return Repository.malls.value?.get(mall)
    }

val Contest.mallType: MallType
    get() {
        return mallObj?.code?.mapMallType() ?: MallType.PYRAMID
    }

val Contest.formattedDate: String
    get() {
        return if (startAt.isAfter(OffsetDateTime.now())) {
            "In ${startAt.formattedRelativeDate}: ${startAt.formattedDateMonth} - ${endAt.formattedDateMonth}"
        } else {
            "Ends in ${endAt.formattedRelativeDate}: ${startAt.formattedDateMonth} - ${endAt.formattedDateMonth}"
        }
    }

/**
 * This is the range part of formattedDate with no relative prefix; inside the string,
 * formattedDateMonth is the OffsetDateTime extension, not this property.
 */
val Contest.formattedDateMonth: String
    get() {
        return "${startAt.formattedDateMonth} - ${endAt.formattedDateMonth}"
    }

val Contest.hasReceipt: Boolean
    get() {
        // A null minimumSpend or a value of zero or less gives false; a value of 50 gives true.
        return if (minimumSpend != null) {
            minimumSpend!! > 0
        } else false
    }
