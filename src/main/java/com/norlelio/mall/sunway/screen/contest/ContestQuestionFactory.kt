/*
 * Lets a ViewModelProvider build ContestQuestionViewModel, which needs a constructor argument.
 * create passes the factory's contestId and casts the view model to T.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContestQuestionFactory(
    private val contestId: Int
): ViewModelProvider.Factory {

    /**
     * This always builds ContestQuestionViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ContestQuestionViewModel(
            contestId
        ) as T
    }
}
