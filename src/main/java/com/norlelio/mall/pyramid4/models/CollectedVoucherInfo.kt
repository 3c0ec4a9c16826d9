/*
 * Holds vouchers split into expired, active, redeemed and voided lists, each with its own total;
 * any list may be null.
 */
package com.norlelio.mall.pyramid4.models

data class CollectedVoucherInfo(
    var totalExpiredVoucherCount: Int,
    var totalActiveVoucherCount: Int,
    var totalRedeemedVoucherCount: Int,
    var totalVoidedVoucherCount: Int,
    var expiredVoucherLists: List<CollectedVoucher>?,
    var activeVoucherLists: List<CollectedVoucher>?,
    var redeemedVoucherLists: List<CollectedVoucher>?,
    var voidedVoucherLists: List<CollectedVoucher>?,
)
