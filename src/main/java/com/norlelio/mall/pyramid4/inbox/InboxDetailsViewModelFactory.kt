/*
 * Builds an InboxDetailsViewModel from InboxDetailsArgs for ViewModelProvider; create ignores
 * modelClass and always returns that class.
 */
package com.norlelio.mall.pyramid4.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InboxDetailsViewModelFactory(private val args: InboxDetailsArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return InboxDetailsViewModel(args) as T
    }
}
