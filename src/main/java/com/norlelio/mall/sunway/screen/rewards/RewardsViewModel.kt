/*
 * Holds the state for the rewards screen: a refreshing flag, a filtered and ordered list of malls,
 * and pass-through views of login, voucher and mall data from Repository. refresh() reloads
 * rewards through the CRM API. sortRewardsRow rebuilds sortedMalls and must be called again
 * whenever the selected mall changes.
 */
package com.norlelio.mall.sunway.screen.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.rewards.CRMGetAllRewardsAPI
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType

class RewardsViewModel : ViewModel() {

    val isRefreshing = MutableLiveData(false)

    val isLoggedIn get() = Repository.isLoggedIn

    val openVouchers get() = Repository.openVouchers

    val malls get() = Repository.malls
    val currentMall get() = Repository.currentMall

    val sortedMalls = MutableLiveData(listOf<Mall>())

    init {
        // Sorts only if a mall is already selected at construction; otherwise sortedMalls stays an
        // empty list.
        currentMall.value?.let { sortRewardsRow(it) }
    }

    fun refresh() {
        isRefreshing.value = true
        // The completion callback clears the flag, so the spinner stays until the request calls
        // back.
        CRMGetAllRewardsAPI.request {
            isRefreshing.value = false
        }
    }

    // Listed malls only, with the selected mall placed first
    fun sortRewardsRow(currentSelectedMall: MallType) {
        // Sorting on a Boolean puts true after false, so descending moves the match first; the
        // stable sort keeps the other malls in their original order.
        sortedMalls.value =
            malls.value?.values?.filter { it.isListing == true }
                ?.sortedByDescending { it.getMallType() == currentSelectedMall }
    }
}
