/*
 * ViewModelProvider factory that passes the screen's RequestPickupArgs into a new
 * RequestPickupViewModel; create runs only when the owner holds no instance.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RequestPickupViewModelFactory(private val args: RequestPickupArgs) : ViewModelProvider.Factory {

    /**
     * This always builds RequestPickupViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RequestPickupViewModel(args) as T
    }
}
