/*
 * Holds the campaign id for a detail screen, given directly or read from a Bundle through
 * BaseArgs.fromBundle.
 */
package com.norlelio.mall.pyramid4.campaign

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

import kotlin.properties.Delegates

class CampaignDetailsArgs: BaseArgs {
  var campaignId by Delegates.notNull<Int>()

  constructor(campaignId: Int): super() {
    this.campaignId = campaignId
  }

  constructor(bundle: Bundle?) : super() {
    // With a null bundle nothing assigns campaignId, so reading it throws IllegalStateException.
    bundle?.let { fromBundle(it) }
  }

}
