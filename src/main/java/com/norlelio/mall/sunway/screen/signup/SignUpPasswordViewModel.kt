/*
 * Tracks the sign-up password and its retyped copy, and decides whether the next step may be
 * enabled.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SignUpPasswordViewModel : ViewModel() {

    val password = MutableLiveData("")
    val retypePassword = MutableLiveData("")
    val isEnableNext = MutableLiveData(false)

    /**
     * Enables next only when both fields are non-empty, equal and at least 8 characters long; for
     * example, "abc12345" typed twice passes, but "abc1234" typed twice does not.
     */
    fun checkEnable() {
        var isError = false

        if (!(password.value.isNullOrEmpty() || retypePassword.value.isNullOrEmpty())) {
            if (password.value ?: "" == retypePassword.value ?: "") {
                if ((password.value?.length ?: 0) < 8) {
                    isError = true
                }
            } else {
                isError = true
            }
        } else {
            isError = true
        }

        isEnableNext.value = !isError
    }
}
