/*
 * Derives display data for an open voucher. Outlet codes resolve to Repository locations, and
 * those locations feed the categories. mallEntity resolves to a mall whose code gives the mall
 * type. Date labels are computed against the current time on each read.
 */
package com.norlelio.mall.sunway.data.manager_crm.models

import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getCategoriesObj
import com.norlelio.mall.sunway.data.manager_cms.models.mapMallType
import com.norlelio.mall.sunway.utils.formattedDateMonth
import com.norlelio.mall.sunway.utils.formattedRelativeDate

import java.time.OffsetDateTime

/**
 * Every outlet code is looked up, numeric or not, and unmatched codes are dropped.
 */
val OpenVoucher.shopsObj
    get() = this.outletCode.map { code ->
        Repository.locations.value?.values?.firstOrNull { it.code == code }
    }.filterNotNull()

val OpenVoucher.categoriesObj: List<Category>
    get() {
        return shopsObj.map {
            it.getCategoriesObj()
        }.flatten().distinctBy { it.code }
    }

/**
 * Counts raw outlet codes, so two codes count as multiple even if neither resolves to a location.
 */
fun OpenVoucher.isMultipleShops() = outletCode.size > 1

val OpenVoucher.mallData
    get() = Repository.malls.value?.values?.firstOrNull {
        it.ascentisCode == mallEntity
    }

/**
 * Falls back to PYRAMID when malls aren't loaded, no mall matches mallEntity, or the matched
 * mall's code is null.
 */
val OpenVoucher.mallType
    get() = mallData?.code?.let { it.mapMallType() } ?: MallType.PYRAMID

val OpenVoucher.formattedDate
    get() = when (startDate.isAfter(OffsetDateTime.now())) {
        true -> "In ${startDate.formattedRelativeDate}: ${startDate.formattedDateMonth} - ${endDate.formattedDateMonth}"
        false -> "Ends in ${endDate.formattedRelativeDate}: ${startDate.formattedDateMonth} - ${endDate.formattedDateMonth}"
    }

/**
 * The same range formattedDate appends, without the relative part.
 */
val OpenVoucher.formattedDateMonth
    get() = "${startDate.formattedDateMonth} - ${endDate.formattedDateMonth}"
