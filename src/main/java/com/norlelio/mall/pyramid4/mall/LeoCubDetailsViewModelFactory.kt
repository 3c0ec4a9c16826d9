/*
 * Builds a LeoCubDetailsViewModel from LeoCubDetailsArgs for ViewModelProvider; create ignores
 * modelClass and always returns that class.
 */
package com.norlelio.mall.pyramid4.mall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LeoCubDetailsViewModelFactory(private val args: LeoCubDetailsArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeoCubDetailsViewModel(args) as T
    }
}
