/*
 * Creates ForgotPasswordViewModel bound to one mobile number, for ViewModelProvider callers.
 */
package com.norlelio.mall.sunway.screen.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ForgotPasswordFactory(
    private val mobile: String
): ViewModelProvider.Factory {

    /**
     * This always builds ForgotPasswordViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked because create is generic.
        return ForgotPasswordViewModel(
            mobile
        ) as T
    }
}
