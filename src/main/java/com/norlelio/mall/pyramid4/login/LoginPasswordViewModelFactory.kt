/*
 * ViewModelProvider factory that passes the screen's LoginPasswordArgs into a new
 * LoginPasswordViewModel; create runs only when the owner holds no instance.
 */
package com.norlelio.mall.pyramid4.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoginPasswordViewModelFactory(private val args: LoginPasswordArgs) : ViewModelProvider.Factory {

    /**
     * This always builds LoginPasswordViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginPasswordViewModel(args) as T
    }
}
