/*
 * Holds screen state for a user's collected vouchers: the dialog's target voucher, the current
 * tab, and one mall filter per tab; the voucher and mall lists are read from Repository on each
 * access.
 */
package com.norlelio.mall.sunway.screen.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.CollectedVoucher
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.rewards.CRMGetMyRewardsAPI

class MyCollectedRewardsViewModel : ViewModel() {

    val dialogTargetVoucher = MutableLiveData<CollectedVoucher?>()

    val tabIndex = MutableLiveData(0)
    val selectedMallsActive = MutableLiveData(listOf<Mall>())
    val selectedMallsUsedExpired = MutableLiveData(listOf<Mall>())

    @Suppress("MemberVisibilityCanBePrivate")
    val collectedVouchers get() = Repository.collectedVouchers
    val malls get() = Repository.malls

    init {
        // The fetch starts as soon as the view model is created. Its empty callback sets nothing
        // here when the request completes.
        getCollectedVouchers()
    }

    // Separate JVM name so it does not clash with the collectedVouchers getter
    @JvmName("requestCollectedVouchers")
    fun getCollectedVouchers() {
        CRMGetMyRewardsAPI.request {

        }
    }
}
