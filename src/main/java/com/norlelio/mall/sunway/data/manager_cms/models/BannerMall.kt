package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Banner
import com.melviren.sunwaymalls.models.BannerMall
import com.melviren.sunwaymalls.models.Category
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.utils.getFormattedDateMonth
import com.norlelio.mall.sunway.utils.getFormattedRelativeDate
import java.time.OffsetDateTime

val BannerMall.formattedDate: String
    get() {
        // Before the start it counts down to the start, then to the end.
        return if (startAt.isAfter(OffsetDateTime.now())) {
            "In ${getFormattedRelativeDate(startAt)}: ${getFormattedDateMonth(startAt)} - ${getFormattedDateMonth(endAt)}"
        } else {
            "Ends in ${getFormattedRelativeDate(endAt)}: ${getFormattedDateMonth(startAt)} - ${getFormattedDateMonth(endAt)}"
        }
    }

val BannerMall.bannersObj: List<Banner>
    get() {
        // Banner ids missing from the repository are skipped.
        return banners?.mapNotNull { Repository.banners.value?.get(it) } ?: emptyList()
    }

/**
 * Duplicates are removed once across all banners, so no category repeats here.
 */
val BannerMall.categoriesObj: List<Category>
    get() = bannersObj.flatMap { it.categoriesObj() }.distinct()
