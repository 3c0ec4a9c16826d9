/*
 * ViewModelProvider factory that passes LoginRegistrationArgs into a new
 * LoginRegistrationViewModel; the provider calls create only when the owner has no stored
 * instance.
 */
package com.norlelio.mall.pyramid4.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoginRegistrationViewModelFactory(private val args: LoginRegistrationArgs) : ViewModelProvider.Factory {

    /**
     * This always builds LoginRegistrationViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginRegistrationViewModel(args) as T
    }
}
