/*
 * Lets a ViewModelProvider build ContestReceiptViewModel, which needs a constructor argument.
 * create passes the factory's contestId and casts the view model to T.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContestReceiptFactory(
    private val contestId: Int
): ViewModelProvider.Factory {

    /**
     * This always builds ContestReceiptViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ContestReceiptViewModel(
            contestId
        ) as T
    }
}
