/*
 * Lets a ViewModelProvider build OpenVoucherDetailsViewModel with the OpenVoucherDetailsArgs held
 * here, a constructor argument that the default factory cannot supply.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OpenVoucherDetailsViewModelFactory(private val args: OpenVoucherDetailsArgs) : ViewModelProvider.Factory {

    /**
     * This always builds OpenVoucherDetailsViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OpenVoucherDetailsViewModel(args) as T
    }
}
