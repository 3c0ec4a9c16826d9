/*
 * Looks up the campaign named by the arguments in the repository's LiveData and keeps the
 * requested item type for the list screen.
 */
package com.norlelio.mall.pyramid4.campaign

import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.services.DataRepository

class CampaignSeeAllViewModel(args: CampaignSeeAllArgs): ViewModel() {
  private val campaigns get() = DataRepository.campaigns
  val type = args.type
  val campaign = campaigns.map { it?.get(args.campaignId) }
}
