/*
 * ViewModelProvider factory that passes the screen's OrderDetailsArgs into a new
 * OrderDetailsViewModel; create runs only when the owner holds no instance.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OrderDetailsViewModelFactory(private val args: OrderDetailsArgs) : ViewModelProvider.Factory {

    /**
     * This always builds OrderDetailsViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OrderDetailsViewModel(args) as T
    }
}
