/*
 * Holds the new-password form for the forgot-password flow, deriving error and enable flags from
 * the two fields and sending the new password with a token and phone number to the reset endpoint.
 * The flags only update when checkEnable is called, since nothing here observes the fields
 * themselves.
 */
package com.norlelio.mall.sunway.screen.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMResetPasswordAPI

class ForgotPasswordNewPasswordViewModel : ViewModel() {
    val newPassword: MutableLiveData<String> = MutableLiveData("")
    val confirmNewPassword: MutableLiveData<String> = MutableLiveData("")

    val isEnableNext: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSuccessDialog: MutableLiveData<Boolean> = MutableLiveData(false)
    val isPasswordNotMatchError: MutableLiveData<Boolean> = MutableLiveData(false)
    val isPasswordMinError: MutableLiveData<Boolean> = MutableLiveData(false)

    fun checkEnable() {
        isPasswordNotMatchError.value = newPassword.value != confirmNewPassword.value
        // The length error stays off while the field is empty, so a blank field shows no error;
        // for example "abc" sets it but "" does not.
        isPasswordMinError.value = newPassword.value?.isNotEmpty() == true && (newPassword.value?.length ?: 0) < 8
        isEnableNext.value = newPassword.value?.isNotEmpty() == true && confirmNewPassword.value?.isNotEmpty() == true && newPassword.value == confirmNewPassword.value && (newPassword.value?.length ?: 0) >= 8
    }

    fun resetPassword(
        token: String,
        phoneNumber: String,
        outcome: (Outcome) -> Unit
    ) {
        isLoading.value = true

        CRMResetPasswordAPI.request(
            token,
            newPassword.value.orEmpty(),
            phoneNumber
        ) {
            isLoading.value = false
            outcome(it)
        }
    }
}
