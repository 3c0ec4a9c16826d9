/*
 * Creates ForgotPasswordOTPViewModel bound to one phone number, for ViewModelProvider callers.
 */
package com.norlelio.mall.sunway.screen.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ForgotPasswordOTPFactory(
    private val phoneNumber: String
): ViewModelProvider.Factory {

    /**
     * This always builds ForgotPasswordOTPViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The number is passed on as it is; the cast to T is unchecked.
        return ForgotPasswordOTPViewModel(
            phoneNumber
        ) as T
    }
}
