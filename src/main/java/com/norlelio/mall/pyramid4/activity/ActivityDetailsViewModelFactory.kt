/*
 * Lets ViewModelProvider build ActivityDetailsViewModel with its ActivityDetailsArgs; the stock
 * factory needs a no-argument constructor instead.
 */
package com.norlelio.mall.pyramid4.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityDetailsViewModelFactory(private val args: ActivityDetailsArgs) : ViewModelProvider.Factory {

    /**
     * This always builds ActivityDetailsViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the provider has already cached a model, this line is skipped and that model keeps
        // its first args.
        return ActivityDetailsViewModel(args) as T
    }
}
