/*
 * Lets a ViewModelProvider build ScanRewardDetailsViewModel with the ScanRewardDetailsArgs held
 * here, a constructor argument that the default factory cannot supply.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ScanRewardDetailsViewModelFactory(private val args: ScanRewardDetailsArgs) : ViewModelProvider.Factory {

    /**
     * This always builds ScanRewardDetailsViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ScanRewardDetailsViewModel(args) as T
    }
}
