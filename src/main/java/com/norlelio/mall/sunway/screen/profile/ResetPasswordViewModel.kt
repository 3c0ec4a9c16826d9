/*
 * Backs a change-password form. The three password fields are LiveData the screen edits, and
 * checkEnable recomputes the error and submit flags after each edit. changePassword sends the old
 * and new passwords to the CRM API and toggles isLoading around the request.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMChangePasswordAPI

class ResetPasswordViewModel : ViewModel() {
    val oldPassword = MutableLiveData("")
    val newPassword = MutableLiveData("")
    val retypeNewPassword = MutableLiveData("")

    val isLoading = MutableLiveData(false)
    val isEnableNext = MutableLiveData(false)
    val isPasswordChangedDialog = MutableLiveData(false)
    var isFormEdited = MutableLiveData(false)
    val isProgressLossDialog = MutableLiveData(false)
    val isPasswordNotMatchError = MutableLiveData(false)
    val isPasswordMinError = MutableLiveData(false)

    fun checkEnable() {
        isFormEdited.value = true

        // Set as soon as the fields differ, so new "abc" with an empty retype already shows the
        // error.
        isPasswordNotMatchError.value = newPassword.value != retypeNewPassword.value
        // New password must be at least 8 characters
        isPasswordMinError.value = !newPassword.value.isNullOrEmpty() && newPassword.value!!.length < 8

        // Submit needs all three fields filled and a matching new password of at least 8
        // characters, so a 7-character match stays disabled.
        isEnableNext.value = (
                !this.oldPassword.value.isNullOrEmpty()
                        && !this.newPassword.value.isNullOrEmpty()
                        && !this.retypeNewPassword.value.isNullOrEmpty()
                        && this.newPassword.value == this.retypeNewPassword.value
                        && (this.newPassword.value?.length ?: 0) >= 8
                )
    }

    fun changePassword(callback: (Outcome) -> Unit) {
        isLoading.value = true

        CRMChangePasswordAPI.request(
            oldPassword.value ?: "",
            newPassword.value ?: ""
        ) { outcome ->
            isLoading.value = false

            callback(outcome)
        }
    }
}
