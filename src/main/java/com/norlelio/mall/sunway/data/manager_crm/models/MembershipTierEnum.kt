/*
 * Ties each membership tier to one mall. It supplies a label naming the mall and the tier, a short
 * tier label, and the mall record itself. mallObj searches Repository's cached malls for the first
 * one whose getMallType matches the tier. It returns null before malls load or when none match.
 */
package com.norlelio.mall.sunway.data.manager_crm.models

import com.melviren.sunwaymalls.models.MembershipTierEnum
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType

/**
 * These when blocks have no else branch, so a new tier must be added here, in formattedText and in
 * mallObj before the code compiles.
 */
val MembershipTierEnum.preferredMallText
    get() = when (this) {
        MembershipTierEnum.LEO_CUBS -> "Sunway Pyramid – Leo Cubs"
        MembershipTierEnum.VELO_KIDDIE -> "Sunway Velocity – Velo Kiddie "
        MembershipTierEnum.PJC -> "Sunway Putra – Putra Junior Club"
    }

val MembershipTierEnum.formattedText
    get() = when (this) {
        MembershipTierEnum.LEO_CUBS -> "Leo Cubs"
        MembershipTierEnum.VELO_KIDDIE -> "Velo Kiddie"
        MembershipTierEnum.PJC -> "Putra Junior Club"
    }

/**
 * LEO_CUBS pairs with PYRAMID, VELO_KIDDIE with VELOCITY and PJC with PUTRA. When several malls
 * share a type, the first in the map's iteration order wins.
 */
val MembershipTierEnum.mallObj
    get() = when (this) {
        MembershipTierEnum.LEO_CUBS -> Repository.malls.value?.values?.firstOrNull {
            val mallType = it.getMallType()
            mallType == MallType.PYRAMID
        }
        MembershipTierEnum.VELO_KIDDIE -> Repository.malls.value?.values?.firstOrNull {
            val mallType = it.getMallType()
            mallType == MallType.VELOCITY
        }
        MembershipTierEnum.PJC -> Repository.malls.value?.values?.firstOrNull {
            val mallType = it.getMallType()
            mallType == MallType.PUTRA
        }
    }
