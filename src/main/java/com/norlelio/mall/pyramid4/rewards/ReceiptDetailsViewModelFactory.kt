/*
 * Lets a ViewModelProvider build ReceiptDetailsViewModel with the ReceiptDetailsArgs held here, a
 * constructor argument that the default factory cannot supply.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReceiptDetailsViewModelFactory(private val args: ReceiptDetailsArgs) : ViewModelProvider.Factory {

    /**
     * This always builds ReceiptDetailsViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReceiptDetailsViewModel(args) as T
    }
}
