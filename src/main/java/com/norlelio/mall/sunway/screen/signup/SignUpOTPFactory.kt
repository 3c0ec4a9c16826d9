/*
 * Lets ViewModelProvider build SignUpOTPViewModel for one phone number, passing the string held by
 * the factory unchanged to its constructor.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SignUpOTPFactory(
    private val phoneNumber: String
): ViewModelProvider.Factory {

    /**
     * This always builds SignUpOTPViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SignUpOTPViewModel(
            phoneNumber
        ) as T
    }
}
