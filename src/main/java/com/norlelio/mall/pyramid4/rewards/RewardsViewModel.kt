/*
 * Exposes the repository's scan rewards, collected vouchers and open vouchers as short preview
 * lists for the rewards screen, and forwards refresh requests to SRMManager. The callbacks get
 * only an Outcome, while the lists come from the mapped DataRepository sources.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.CollectedVoucher
import com.norlelio.mall.pyramid4.models.OpenVoucher
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.ScanReward
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class RewardsViewModel : ViewModel() {
    private val _scanRewards = DataRepository.scanRewards
    /**
     * Keeps at most the first five values in the map's iteration order; a null map stays null.
     */
    val scanRewards: LiveData<MutableList<ScanReward>?> = _scanRewards.map { it?.values?.take(5)?.toMutableList() }

    private val _myVouchers = DataRepository.collectedVoucher
    /**
     * Set as a side effect of the myVouchers mapping, so it holds the full voucher count even
     * though that list keeps one item. It stays 0 until the mapping runs, and a null map resets it
     * to 0.
     */
    var count: Int = 0
    val myVouchers: LiveData<MutableList<CollectedVoucher>?> = _myVouchers.map {
        count = it?.size ?: 0
        it?.values?.take(1)?.toMutableList()
    }

    private val _catalogue = DataRepository.openVouchers
    val catalogue: LiveData<MutableList<OpenVoucher>?> = _catalogue.map { it?.values?.take(5)?.toMutableList() }

    fun isLoggedIn(): MutableLiveData<Boolean> = DataRepository.isLoggedIn

    fun getMyVouchers(callback: (Outcome) -> Unit) {
        SRMManager.getCollectedVouchers(1) { callback(it) }
    }

    fun getCatalogue(callback: (Outcome) -> Unit) {
        SRMManager.getOpenVouchers { callback(it) }
    }
}
