/*
 * Gives the past-vouchers screen its data from the shared DataRepository maps. expiredVouchers is
 * a LiveData mapping of the expired map, and the screen uses it as its redraw signal. completeList
 * is built again on each read.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.CollectedVoucher
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class PastVouchersViewModel : ViewModel() {
    private val _redeemed = DataRepository.redeemedVouchers
    private val _expired = DataRepository.expiredVouchers

    val expiredVouchers: LiveData<List<CollectedVoucher>?> = _expired.map {
        it?.values?.toMutableList()
    }
    val completeList: List<CollectedVoucher>
        get() {
            // If a map is null, it counts as empty.
            val redeemed = _redeemed.value?.values ?: listOf()
            val expired = _expired.value?.values ?: listOf()
            // Redeemed vouchers come before expired ones, and blank image links are dropped. For
            // example, 2 redeemed and 3 expired, one with the link "  ", give 4 items.
            return (redeemed + expired).filter { it.imageLink.trim().isNotEmpty() }
        }

    /**
     * The outcome is passed on unchanged.
     */
    fun getMyVouchers(callback: (outcome: Outcome) -> Unit) {
        SRMManager.getCollectedVouchers {
            callback(it)
        }
    }
}
