/*
 * Factory that gives ActivityRedeemViewModel its ActivityRedeemArgs, since ViewModelProvider's
 * default factory calls only no-argument constructors.
 */
package com.norlelio.mall.pyramid4.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityRedeemViewModelFactory(private val args: ActivityRedeemArgs) : ViewModelProvider.Factory {

    /**
     * This always builds ActivityRedeemViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Runs only when the provider has no cached model under this key.
        return ActivityRedeemViewModel(args) as T
    }
}
