/*
 * Exposes one kid, looked up by card number in the Repository's kids map, as LiveData that
 * re-emits whenever that map changes. It also offers a refresh that raises isRefreshing around the
 * get-kids request.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.melviren.sunwaymalls.models.Kid
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetKidsAPI

class KiddieProfileViewModel(kiddieCardNo: String) : ViewModel() {

    /**
     * Emits null when the map is null or has no entry for this card number.
     */
    val kiddie = getKiddies().map { it?.get(kiddieCardNo) }
    val isRefreshing = MutableLiveData(false)

    fun getKiddies(): MutableLiveData<Map<String, Kid>> {
        return Repository.kiddies
    }

    fun getKiddies(callback: () -> Unit) {
        isRefreshing.value = true
        CRMGetKidsAPI.request {
            isRefreshing.value = false
            callback()
        }
    }
}
