package com.norlelio.mall.pyramid4.login

import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.SRMManager

class LoginRegistrationViewModel(private val args: LoginRegistrationArgs) : ViewModel() {
    val phoneNumber = args.phoneNumber

    fun getOTP(callback: (Outcome) -> Unit) {
        SRMManager.getOTP(args.phoneNumber) { result ->
            callback(result)
        }
    }

    /**
     * The OTP is validated first; only then is the account registered, and the new member is
     * logged in with the same password. The first failure is passed to the callback.
     */
    fun register(name: String, email: String, otp: String, password: String, callback: (Outcome) -> Unit) {
        SRMManager.validateOTP(args.phoneNumber, otp) { validated ->
            if (validated !is Outcome.Success) return@validateOTP callback(validated)
            SRMManager.memberRegistration(args.phoneNumber, name, email, password) { registered ->
                if (registered !is Outcome.Success) return@memberRegistration callback(registered)
                SRMManager.memberLogin(args.phoneNumber, password) { result ->
                    callback(result)
                }
            }
        }
    }
}
