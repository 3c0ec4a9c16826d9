/*
 * Backs the forgot-password code step for a fixed phone number: it can request a reset-password
 * code and then check the entered code, passing the outcome and any returned token to the caller.
 */
package com.norlelio.mall.sunway.screen.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.OTPTypeEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMGetOTPAPI
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMValidateOTPAPI

class ForgotPasswordOTPViewModel(
    val phoneNumber: String
) : ViewModel() {
    val otp: MutableLiveData<String> = MutableLiveData("")

    val isEnableNext: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getOTP(
        outcome: (Outcome) -> Unit
    ) {
        CRMGetOTPAPI.request(phoneNumber, OTPTypeEnum.RESET_PASSWORD) {
            outcome(it)
        }
    }

    fun validateOTP(
        outcome: (Outcome, String?) -> Unit
    ) {
        isLoading.value = true

        // A null code is sent as empty, and the token is passed on unchanged, so it may be null.
        CRMValidateOTPAPI.request(phoneNumber, otp.value ?: "") { it, token ->
            isLoading.value = false

            outcome(it, token)
        }
    }
}
