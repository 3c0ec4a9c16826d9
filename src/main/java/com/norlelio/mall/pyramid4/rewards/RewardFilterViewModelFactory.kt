/*
 * Lets a ViewModelProvider build RewardFilterViewModel with the RewardFilterArgs held here, a
 * constructor argument that the default factory cannot supply.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RewardFilterViewModelFactory(private val args: RewardFilterArgs) : ViewModelProvider.Factory {

    /**
     * This always builds RewardFilterViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RewardFilterViewModel(args) as T
    }
}
