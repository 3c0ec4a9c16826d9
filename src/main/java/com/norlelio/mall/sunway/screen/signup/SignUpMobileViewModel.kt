/*
 * Backs the mobile-number sign-up step. It holds the typed number and the validity and loading
 * flags, and passes that number to an availability check and a sign-up OTP request. Both calls
 * read mobileNumber when invoked, so it must be current first, and results go only to the caller's
 * callback.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.OTPTypeEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMGetOTPAPI
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMIsMobileAvailableAPI
import com.norlelio.mall.sunway.utils.getNetworkCountryIso
import com.norlelio.mall.sunway.utils.getPhoneCountryCode

class SignUpMobileViewModel : ViewModel() {
    val mobileNumber = MutableLiveData("".getPhoneCountryCode(getNetworkCountryIso()))
    val isValidMobileNumber = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    fun checkIsMobileAvailable(callback: (Outcome, Boolean) -> Unit) {
        // A null number is sent as an empty string, and a null registration answer is reported as
        // false.
        CRMIsMobileAvailableAPI.request(mobileNumber.value ?: "") { outcome, isMobileRegistered ->
            callback(outcome, isMobileRegistered ?: false)
        }
    }

    fun getOTP(outcome: (Outcome) -> Unit) {
        // The OTP type is fixed to SIGNUP; the outcome is forwarded unchanged.
        CRMGetOTPAPI.request(mobileNumber.value ?: "", OTPTypeEnum.SIGNUP) {
            outcome(it)
        }
    }
}
