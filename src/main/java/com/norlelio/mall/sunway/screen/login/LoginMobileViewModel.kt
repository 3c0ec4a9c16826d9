/*
 * Backs the login phone entry step: the number field starts from a country prefix for the network
 * country, and checkIsMobileAvailable asks the server whether the number exists, clearing
 * isLoading before it reports back.
 */
package com.norlelio.mall.sunway.screen.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMIsMobileAvailableAPI
import com.norlelio.mall.sunway.utils.getPhoneCountryCode
import com.norlelio.mall.sunway.utils.networkCountryIso

class LoginMobileViewModel : ViewModel() {
    val mobileNumber: MutableLiveData<String> = MutableLiveData("".getPhoneCountryCode(networkCountryIso))
    val isEnableNext: MutableLiveData<Boolean> = MutableLiveData(false)
    val isValidMobileNumber: MutableLiveData<Boolean> = MutableLiveData(false)

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isMobileNotFoundDialog: MutableLiveData<Boolean> = MutableLiveData(false)

    fun checkIsMobileAvailable(
        callback: (Outcome, Boolean) -> Unit
    ) {
        isLoading.value = true

        CRMIsMobileAvailableAPI.request(mobileNumber.value ?: "") { outcome, isAvailable ->
            isLoading.value = false

            // A missing availability answer is reported as false, so the caller treats it the same
            // as unavailable.
            callback(outcome, isAvailable ?: false)
        }
    }
}
