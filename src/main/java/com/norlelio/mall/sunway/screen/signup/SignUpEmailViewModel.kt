/*
 * Holds the typed email and its validity flag. isEnableNext mirrors validity only when checkEnable
 * runs.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SignUpEmailViewModel : ViewModel() {

    val email = MutableLiveData("")
    val isValidEmail = MutableLiveData(false)

    val isEnableNext = MutableLiveData(false)

    /**
     * Call this after isValidEmail changes. An unset (null) validity counts as false.
     */
    fun checkEnable() {
        isEnableNext.value = isValidEmail.value ?: false
    }

}
