/*
 * Orders collected vouchers by validTo ascending via compareValues, where a null validTo sorts
 * before any non-null one.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.CollectedVoucher
import java.util.Comparator

class CollectedVoucherValidToComparator : Comparator<CollectedVoucher> {
    override fun compare(p1: CollectedVoucher, p2: CollectedVoucher): Int {
        return compareValues(p1.validTo, p2.validTo)
    }
}
