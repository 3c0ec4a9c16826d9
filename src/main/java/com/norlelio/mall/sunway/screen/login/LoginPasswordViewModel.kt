/*
 * Backs the login password step: the login button is enabled whenever the password is non-empty,
 * and login sends the number given at construction with the password, clearing isLoading before
 * passing on the outcome.
 */
package com.norlelio.mall.sunway.screen.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMLoginAPI

class LoginPasswordViewModel(
    private val mobileNumber: String?
) : ViewModel() {
    val password: MutableLiveData<String> = MutableLiveData("")
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isEnableLogin: MutableLiveData<Boolean> = MutableLiveData(false)

    fun checkEnable() {
        isEnableLogin.value = password.value.isNullOrEmpty().not()
    }

    fun login(callback: (Outcome) -> Unit) {
        isLoading.value = true

        // Null inputs are sent as empty strings.
        CRMLoginAPI.request(mobileNumber ?: "", password.value ?: "") {
            isLoading.value = false

            callback(it)
        }
    }
}
