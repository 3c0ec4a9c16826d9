/*
 * Factory giving ContestSubmissionViewModel its ContestSubmissionsArgs, which ViewModelProvider's
 * default factory cannot pass.
 */
package com.norlelio.mall.pyramid4.contest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContestSubmissionViewModelFactory(private val args: ContestSubmissionsArgs) : ViewModelProvider.Factory {

    /**
     * This always builds ContestSubmissionViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Reached only when the store lacks the model, so the first args win.
        return ContestSubmissionViewModel(args) as T
    }
}
