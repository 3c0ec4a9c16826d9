/*
 * Lets ViewModelProvider build MatchNMunchViewModel for one mall id, which may be null.
 */
package com.norlelio.mall.sunway.screen.match_n_munch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MatchNMunchFactory(
    val mallId: Int?
): ViewModelProvider.Factory {

    /**
     * This always builds MatchNMunchViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // mallId is passed through unchanged, null included.
        return MatchNMunchViewModel(
            mallId
        ) as T
    }
}
