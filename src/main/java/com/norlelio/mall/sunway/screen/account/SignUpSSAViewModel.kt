/*
 * Drives an account sign-up screen whose button is allowed only after agreement. The button state
 * is recomputed only when checkEnable is called. The sign-up request wraps the loading flag and
 * hands its outcome to the caller.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMSignUpPalsAPI

class SignUpSSAViewModel : ViewModel() {
    val isAgree = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isEnableSignUp = MutableLiveData(false)
    val isSuccessDialog = MutableLiveData(false)

    fun checkEnable() {
        isEnableSignUp.value = isAgree.value == true
    }

    fun signUpSSAAccount(callback: (outcome: Outcome?) -> Unit) {
        isLoading.value = true
        CRMSignUpPalsAPI.request {
            isLoading.value = false
            callback.invoke(it)
        }
    }
}
