/*
 * Factory that passes SystemCodeArgs into SystemCodeViewModel, which the default factory cannot
 * build because it needs a no-argument constructor.
 */
package com.norlelio.mall.pyramid4.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SystemCodeViewModelFactory(private val args: SystemCodeArgs) : ViewModelProvider.Factory {

    /**
     * This always builds SystemCodeViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // ViewModelProvider keeps the result, so this runs once per store and key.
        return SystemCodeViewModel(args) as T
    }
}
