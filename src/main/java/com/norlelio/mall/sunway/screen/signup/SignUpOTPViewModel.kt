/*
 * Keeps the sign-up OTP step's state for one phone number. getOTP requests a sign-up code, and
 * validateOTP checks the typed code, holding isLoading true until the reply and then passing the
 * outcome on.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.OTPTypeEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMGetOTPAPI
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMValidateOTPAPI

class SignUpOTPViewModel(val phoneNumber: String) : ViewModel() {

    val otp = MutableLiveData("")
    val isEnableNext = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    fun getOTP(outcome: (Outcome) -> Unit) {
        CRMGetOTPAPI.request(phoneNumber, OTPTypeEnum.SIGNUP) {
            outcome(it)
        }
    }

    fun validateOTP(outcome: (Outcome) -> Unit) {
        isLoading.value = true
        // A null code is sent as an empty string, and the reply's second value is ignored.
        CRMValidateOTPAPI.request(phoneNumber, otp.value ?: "") { o, _ ->
            isLoading.value = false
            outcome(o)
        }
    }
}
