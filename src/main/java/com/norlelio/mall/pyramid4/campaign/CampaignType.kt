/*
 * Lists the kinds of item a campaign list can show; each maps to one adapter.
 */
package com.norlelio.mall.pyramid4.campaign

enum class CampaignType {
  SCAN_REWARD,
  Event,
  Activity,
  Contest,
  Promotion,
  Shop
}
