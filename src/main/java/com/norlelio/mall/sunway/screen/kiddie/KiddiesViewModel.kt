/*
 * Gives the kids list screen the Repository's kids and malls maps directly. It also offers a
 * refresh that raises isRefreshing while the get-kids request runs and passes the request's
 * Outcome to the caller.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.Kid
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetKidsAPI

class KiddiesViewModel : ViewModel() {
    val isRefreshing = MutableLiveData(false)

    fun getKiddies(): MutableLiveData<Map<String, Kid>> {
        return Repository.kiddies
    }

    fun getMalls(): MutableLiveData<Map<Int, Mall>> {
        return Repository.malls
    }

    fun getKiddies(callback: (Outcome) -> Unit) {
        isRefreshing.value = true
        CRMGetKidsAPI.request {
            // Cleared before the callback runs, so the callback already sees refreshing as false.
            isRefreshing.value = false
            callback(it)
        }
    }

}
