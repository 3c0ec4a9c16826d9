/*
 * Looks up one campaign by id in the repository's LiveData and splits its image, dates, title and
 * text into separate LiveData fields for a detail screen.
 */
package com.norlelio.mall.pyramid4.campaign

import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.services.DataRepository

class CampaignDetailsViewModel(args: CampaignDetailsArgs): ViewModel() {
  private val campaigns get() = DataRepository.campaigns
  val id = args.campaignId
  /**
   * Emits null when the repository value is null or get finds nothing for the id, and every
   * derived field then emits null too.
   */
  val campaign = campaigns.map { it?.get(args.campaignId) }
  val image = campaign.map { it?.image }
  val startDate = campaign.map { it?.startAt }
  val endDate = campaign.map { it?.endAt }
  val title = campaign.map { it?.title }
  val description = campaign.map { it?.text }
}
