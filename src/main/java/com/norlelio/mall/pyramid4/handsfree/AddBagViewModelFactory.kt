/*
 * ViewModelProvider factory that passes the screen's AddBagsArgs into a new AddBagViewModel;
 * create runs only when the owner holds no instance.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddBagViewModelFactory(private val args: AddBagsArgs) : ViewModelProvider.Factory {

    /**
     * This always builds AddBagViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddBagViewModel(args) as T
    }
}
