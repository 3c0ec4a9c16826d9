/*
 * Lets a ViewModelProvider build CollectedVoucherRedeemViewModel with the
 * CollectedVoucherRedeemArgs held here, a constructor argument that the default factory cannot
 * supply.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CollectedVoucherRedeemViewModelFactory(private val args: CollectedVoucherRedeemArgs) : ViewModelProvider.Factory {

    /**
     * This always builds CollectedVoucherRedeemViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CollectedVoucherRedeemViewModel(args) as T
    }
}
