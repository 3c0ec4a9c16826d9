/*
 * Extension properties on BannerMall format its date range, resolve its banner ids through
 * Repository.banners and merge those banners' categories.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Banner
import com.melviren.sunwaymalls.models.BannerMall
import com.melviren.sunwaymalls.models.Category
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.utils.formattedDateMonth
import com.norlelio.mall.sunway.utils.formattedRelativeDate
import java.time.OffsetDateTime

val BannerMall.formattedDate: String
    get() {
        return if (startAt.isAfter(OffsetDateTime.now())) {
            "In ${startAt.formattedRelativeDate}: ${startAt.formattedDateMonth} - ${endAt.formattedDateMonth}"
        } else {
            "Ends in ${endAt.formattedRelativeDate}: ${startAt.formattedDateMonth} - ${endAt.formattedDateMonth}"
        }
    }

val BannerMall.bannersObj: List<Banner>
    get() {
        // A null id list or an unloaded map yields an empty list, and unknown ids are dropped.
        return banners?.mapNotNull { Repository.banners.value?.get(it) } ?: emptyList()
    }

/**
 * This outer distinct removes the duplicates that Banner.categoriesObj keeps across its sources.
 */
val BannerMall.categoriesObj: List<Category>
    get() = bannersObj.flatMap { it.categoriesObj() }.distinct()
