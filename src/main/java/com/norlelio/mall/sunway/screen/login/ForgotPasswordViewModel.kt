/*
 * Backs the forgot-password phone entry step: it starts from an optional number, checks that
 * number against the network country, then lets the caller ask whether the number is registered
 * and request a reset-password code. isLoading is set only around the availability check, not
 * around the code request.
 */
package com.norlelio.mall.sunway.screen.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.OTPTypeEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMGetOTPAPI
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMIsMobileAvailableAPI
import com.norlelio.mall.sunway.utils.formatNumberE164
import com.norlelio.mall.sunway.utils.isNumberValid
import com.norlelio.mall.sunway.utils.networkCountryIso
import com.norlelio.mall.sunway.utils.phoneNumber

class ForgotPasswordViewModel(mobile: String?) : ViewModel() {
    val mobileNumber: MutableLiveData<String?> = MutableLiveData(mobile)
    /**
     * Null when the start number is null or either phone helper yields null; otherwise it holds
     * the validity of the E.164 form for the network country.
     */
    val isValidMobileNumber: MutableLiveData<Boolean?> = MutableLiveData(
        mobile?.let {
            val number = phoneNumber(it, networkCountryIso)?.let { formatNumberE164(it) }
            number?.let { isNumberValid(it, networkCountryIso) }
        }
    )

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isOTPSentDialog: MutableLiveData<Boolean> = MutableLiveData(false)

    fun checkIsMobileAvailable(
        callback: (Outcome, Boolean) -> Unit
    ) {
        isLoading.value = true

        CRMIsMobileAvailableAPI.request(mobileNumber.value ?: "") { outcome, isAvailable ->
            isLoading.value = false

            callback(outcome, isAvailable ?: false)
        }
    }

    fun getOTP(
        outcome: (Outcome) -> Unit
    ) {
        CRMGetOTPAPI.request(mobileNumber.value ?: "", OTPTypeEnum.RESET_PASSWORD) {
            outcome(it)
        }
    }
}
