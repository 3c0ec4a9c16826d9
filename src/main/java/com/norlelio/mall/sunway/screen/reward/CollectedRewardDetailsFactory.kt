/*
 * Lets ViewModelProvider build CollectedRewardDetailsViewModel for one collected voucher, passing
 * the voucher object held by the factory to the view model.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melviren.sunwaymalls.models.CollectedVoucher

/**
 * Holds the voucher until ViewModelProvider calls create.
 */
class CollectedRewardDetailsFactory(
    private val voucher: CollectedVoucher
): ViewModelProvider.Factory {

    /**
     * This always builds CollectedRewardDetailsViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CollectedRewardDetailsViewModel(
            voucher
        ) as T
    }
}
