/*
 * Derives display data for a collected voucher from the data cached in Repository. Its outlet
 * codes resolve to locations, and that shop list feeds both the category list and the
 * multiple-shop check. Its mallEntity is matched against each mall's ascentisCode. The status
 * checks and the date label both switch on kind. Every lookup reads Repository's current values,
 * so results are empty or null until those are loaded.
 */
package com.norlelio.mall.sunway.data.manager_crm.models

import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.CollectedVoucher
import com.melviren.sunwaymalls.models.CollectedVoucherKindEnum
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getCategoriesObj
import com.norlelio.mall.sunway.utils.toString

// Only numeric outlet codes are looked up; any other code is skipped.
val CollectedVoucher.shopsObj
    get() = this.outletCode.map { code ->
        Repository.locations.value?.values?.firstOrNull { it.code == code && code.toIntOrNull() != null }
    }.filterNotNull()

/**
 * Counts resolved shops, not raw codes; e.g. codes "12" and "A3" with only "12" found give size 1,
 * so false.
 */
fun CollectedVoucher.isMultipleShops() = shopsObj.size > 1

val CollectedVoucher.categoriesObj: List<Category>
    get() {
        // Each shop's categories are joined and only the first with each code is kept, so a
        // category shared by two shops appears once.
        return shopsObj.map {
            it.getCategoriesObj()
        }.flatten().distinctBy { it.code }
    }

/**
 * Null when malls aren't loaded or no mall's ascentisCode equals mallEntity.
 */
val CollectedVoucher.mallData
    get() = Repository.malls.value?.values?.firstOrNull {
        it.ascentisCode == mallEntity
    }

fun CollectedVoucher.isActive() = kind == CollectedVoucherKindEnum.ACTIVE
fun CollectedVoucher.isUsed() = kind == CollectedVoucherKindEnum.USED
fun CollectedVoucher.isExpired() = kind == CollectedVoucherKindEnum.EXPIRED
fun CollectedVoucher.isVoided() = kind == CollectedVoucherKindEnum.VOIDED

val CollectedVoucher.formattedDate
    get() = when (kind) {
        CollectedVoucherKindEnum.ACTIVE -> "Use by ${validTo.toString("dd MMM yyyy")}"
        CollectedVoucherKindEnum.USED -> "Used on ${usedOn?.toString("dd MMM yyyy")}"
        CollectedVoucherKindEnum.EXPIRED -> "Expired on ${validTo.toString("dd MMM yyyy")}"
        CollectedVoucherKindEnum.VOIDED -> "Voided on ${issuedOn?.toString("dd MMM yyyy")}"
        else -> validTo.toString("dd MMM yyyy")
    }
