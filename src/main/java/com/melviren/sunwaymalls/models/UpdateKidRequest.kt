package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * @param cardNo Sunway Card Number
 * @param printedName  (optional)
 * @param dob  (optional)
 * @param gender  (optional)
 */

data class UpdateKidRequest(

  @Json(name = "card_no")
  val cardNo: kotlin.String,

  @Json(name = "membership_tier")
  val membershipTier: MembershipTierEnum,

  @Json(name = "printed_name")
  val printedName: kotlin.String? = null,

  @Json(name = "dob")
  val dob: java.time.OffsetDateTime? = null,

  @Json(name = "gender")
  val gender: GenderEnum? = null

) : Serializable {
  /**
   * cardNo and membershipTier must always be given; a fixed serialVersionUID keeps Java-serialized
   * requests readable across rebuilds.
   */
  companion object {
    private const val serialVersionUID: kotlin.Long = 123
  }
}
