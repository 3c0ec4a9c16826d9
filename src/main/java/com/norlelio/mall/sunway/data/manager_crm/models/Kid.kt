/*
 * Turns a kid's raw gender and cardTier strings into enums by comparing them with each enum's
 * value, and gives the gender a display label.
 */
package com.norlelio.mall.sunway.data.manager_crm.models

import com.melviren.sunwaymalls.models.GenderEnum
import com.melviren.sunwaymalls.models.Kid
import com.melviren.sunwaymalls.models.MembershipTierEnum

/**
 * Any value other than F reads as Male.
 */
val GenderEnum.formattedText
    get() = when (this) {
        GenderEnum.F -> "Female"
        else -> "Male"
    }

/**
 * Unmatched gender strings become M; e.g. "X" yields M, which formattedText shows as Male.
 */
val Kid.genderEnum: GenderEnum
    get() {
        return when (gender) {
            GenderEnum.M.value -> GenderEnum.M
            GenderEnum.F.value -> GenderEnum.F
            else -> GenderEnum.M
        }
    }

/**
 * Any cardTier that isn't exactly one of the three values, including one differing only in case,
 * falls back to LEO_CUBS.
 */
val Kid.membershipTierEnum: MembershipTierEnum
    get() {
        return when (cardTier) {
            MembershipTierEnum.LEO_CUBS.value -> MembershipTierEnum.LEO_CUBS
            MembershipTierEnum.VELO_KIDDIE.value -> MembershipTierEnum.VELO_KIDDIE
            MembershipTierEnum.PJC.value -> MembershipTierEnum.PJC
            else -> MembershipTierEnum.LEO_CUBS
        }
    }
