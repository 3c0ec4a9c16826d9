/*
 * Lets ViewModelProvider build OpenRewardDetailsViewModel for one voucher, identified only by the
 * code string the factory holds and passes to the view model.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OpenRewardDetailsFactory(
    private val voucherCode: String
): ViewModelProvider.Factory {

    /**
     * This always builds OpenRewardDetailsViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OpenRewardDetailsViewModel(
            voucherCode
        ) as T
    }
}
