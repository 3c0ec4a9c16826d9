/*
 * Keeps the delete-account screen state as LiveData and sends the delete request. The typed
 * keyword goes into deleteKeyword, checkEnable then updates isEnableDelete, and deleteAccount
 * shows loading until the request hands its Outcome to the caller.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMDeleteAccountAPI

class DeleteAccountViewModel: ViewModel() {

    val deleteKeyword = MutableLiveData("")

    val isEnableDelete = MutableLiveData(false)

    val isLoading = MutableLiveData(false)

    val isDeleteAccountDialog = MutableLiveData(false)

    val isAccountDeletedDialog = MutableLiveData(false)

    fun checkEnable() {
        // The match is exact and case-sensitive, so an empty keyword keeps delete disabled.
        isEnableDelete.value = deleteKeyword.value == "delete"
    }

    fun logout() {
        CRMManager.logout()
    }

    fun deleteAccount(callback:(Outcome) -> Unit) {
        isLoading.value = true
        CRMDeleteAccountAPI.request {
            isLoading.value = false
            callback(it)
        }
    }
}
