/*
 * Holds a loyalty card's number, tier, points and reward cycles; the JSON key currentTierNett
 * fills totalSpending, and nullable fields may be absent.
 */
package com.norlelio.mall.pyramid4.models

import com.squareup.moshi.Json
import java.util.Date

data class Card(  var cardNo: String,
                  var cardTier: String,
                  var totalPointsBalance : Float,
                  var rewardCycleLists : List<RewardCycle>?,
                  var effectiveDate: Date?,
                  var expiryDate: Date?,

                  @Json(name = "currentTierNett")
                  var totalSpending: Float?
){ }
