/*
 * Holds a campaign id and the kind of item to list, given directly or read from a Bundle through
 * BaseArgs.fromBundle.
 */
package com.norlelio.mall.pyramid4.campaign

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

import kotlin.properties.Delegates

class CampaignSeeAllArgs: BaseArgs {
  var campaignId by Delegates.notNull<Int>()
  lateinit var type: CampaignType

  constructor(campaignId: Int, type: CampaignType) {
    this.campaignId = campaignId
    this.type = type
  }

  /**
   * With a null bundle neither field is set, so reading campaignId or type throws.
   */
  constructor(bundle: Bundle?)  {
    bundle?.let { fromBundle(it) }
  }

}
