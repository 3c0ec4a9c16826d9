/*
 * Factory constructing CampaignSeeAllViewModel with CampaignSeeAllArgs, which the default
 * no-argument factory could not supply.
 */
package com.norlelio.mall.pyramid4.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CampaignSeeAllViewModelFactory(private val args: CampaignSeeAllArgs) : ViewModelProvider.Factory {

    /**
     * This always builds CampaignSeeAllViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The provider caches the result, so this runs once per store and key while the model
        // lives.
        return CampaignSeeAllViewModel(args) as T
    }
}
