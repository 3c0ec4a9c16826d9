/*
 * Keeps the typed number and its E.164 form, and sends OTP or account-exists requests for that
 * form to SRMManager.
 */
package com.norlelio.mall.pyramid4.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.SRMManager

class LoginPhoneViewModel : ViewModel() {
    val phoneNumber = MutableLiveData("")
    /**
     * Stays null until the fragment's observer parses the input, and both requests need it set.
     */
    var updatedNumber: String? = null

    fun getOTP(callback: (Outcome) -> Unit) {
        SRMManager.getOTP(updatedNumber!!) { result ->
            callback(result)
        }
    }

    fun checkAccount(callback: (Outcome) -> Unit) {
        SRMManager.checkIfAccountExists(updatedNumber!!) { result ->
            callback(result)
        }
    }
}
