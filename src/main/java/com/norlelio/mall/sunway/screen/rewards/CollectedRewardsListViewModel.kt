/*
 * Keeps isRefreshing true from the start of a rewards fetch until the request's callback runs.
 */
package com.norlelio.mall.sunway.screen.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelio.mall.sunway.data.manager_crm.apis.rewards.CRMGetAllRewardsAPI

class CollectedRewardsListViewModel : ViewModel() {

    val isRefreshing = MutableLiveData(false)

    fun getRewards() {
        isRefreshing.value = true
        CRMGetAllRewardsAPI.request {
            isRefreshing.value = false
        }
    }

}
