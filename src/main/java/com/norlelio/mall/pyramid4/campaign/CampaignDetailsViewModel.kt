package com.norlelio.mall.pyramid4.campaign

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.services.DataRepository

class CampaignDetailsViewModel(args: CampaignDetailsArgs): ViewModel() {
  private val campaigns get() = DataRepository.campaigns
  val id = args.campaignId
  /**
   * Null while the repository holds no campaigns or none for this id; every field below then emits
   * null too.
   */
  val campaign = Transformations.map(campaigns) { it?.get(args.campaignId) }
  val image = Transformations.map(campaign) { it?.image }
  val startDate = Transformations.map(campaign) { it?.startAt }
  val endDate = Transformations.map(campaign) { it?.endAt }
  val title = Transformations.map(campaign) { it?.title }
  val description = Transformations.map(campaign) { it?.text }
}
