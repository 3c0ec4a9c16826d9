/*
 * Creates LoginPasswordViewModel bound to one mobile number, for ViewModelProvider callers.
 */
package com.norlelio.mall.sunway.screen.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoginPasswordFactory(
    private val mobileNumber: String
): ViewModelProvider.Factory {

    /**
     * This always builds LoginPasswordViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The number is passed on as it is; the cast to T is unchecked.
        return LoginPasswordViewModel(
            mobileNumber
        ) as T
    }
}
