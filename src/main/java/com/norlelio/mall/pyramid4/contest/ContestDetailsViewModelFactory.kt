/*
 * Factory passing ContestDetailsArgs into ContestDetailsViewModel; the stock factory only calls
 * no-argument constructors.
 */
package com.norlelio.mall.pyramid4.contest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContestDetailsViewModelFactory(private val args: ContestDetailsArgs) : ViewModelProvider.Factory {

    /**
     * This always builds ContestDetailsViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A model already in the store is returned without reaching this line, and it keeps its
        // earlier args.
        return ContestDetailsViewModel(args) as T
    }
}
