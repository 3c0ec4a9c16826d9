/*
 * Holds the password login screen's state, with the phone number fixed by its args and an editable
 * password, and forwards login or reset requests to SRMManager, returning each result to the
 * caller.
 */
package com.norlelio.mall.pyramid4.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.SRMManager

class LoginPasswordViewModel(private val args: LoginPasswordArgs) : ViewModel() {
    val phoneNumber = args.phoneNumber
    val password = MutableLiveData("")

    fun login(callback: (Outcome) -> Unit) {
        // Needs password to hold a value; it starts as an empty string.
        SRMManager.memberLogin(args.phoneNumber, password.value!!) { result ->
            callback(result)
        }
    }

    fun sendResetEmail(callback: (Outcome) -> Unit) {
        SRMManager.resetPassword(args.phoneNumber) { result ->
            callback(result)
        }
    }
}
