/*
 * Factory handing CampaignDetailsArgs to CampaignDetailsViewModel, a model the default factory
 * cannot create without a no-argument constructor.
 */
package com.norlelio.mall.pyramid4.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CampaignDetailsViewModelFactory(private val args: CampaignDetailsArgs) : ViewModelProvider.Factory {

    /**
     * This always builds CampaignDetailsViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Called only when the provider has no cached model, so args passed later are ignored.
        return CampaignDetailsViewModel(args) as T
    }
}
