/*
 * Creates KiddieProfileViewModel bound to one card number, for ViewModelProvider callers.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class KiddieProfileFactory(
    private val cardNo: String
): ViewModelProvider.Factory {

    /**
     * This always builds KiddieProfileViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked because create is generic.
        return KiddieProfileViewModel(
            cardNo
        ) as T
    }
}
