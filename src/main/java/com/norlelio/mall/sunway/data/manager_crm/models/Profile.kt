/*
 * Extension properties turn a profile's stored codes into system-code entries by searching lists
 * cached in Repository, and derive the join year and a shifted date of birth.
 */
package com.norlelio.mall.sunway.data.manager_crm.models

import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.Profile
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.utils.toDate
import com.norlelio.mall.sunway.utils.toString
import java.util.Calendar

val Profile.interestGroupSystemCodes
    get() = interestGroup.map {
        AscentisSystemCode(
            it,
            Repository.interestGroups.value?.find { code -> code.code == it }?.title ?: ""
        )
    }

/**
 * Null when the repository list is still null or no entry has a matching code; the lookups below
 * behave the same way.
 */
val Profile.genderSystemCode
    get() = (Repository.genders.value?.find { it.code == gender })

val Profile.raceSystemCode
    get() = (Repository.races.value?.find { it.code == raceCode })

val Profile.maritalStatusSystemCode
    get() = (Repository.maritalStatuses.value?.find { it.code == maritalStatus })

val Profile.incomeGroupSystemCode
    get() = (Repository.incomeGroups.value?.find { it.code == incomeGroupCode })

val Profile.salutationSystemCode
    get() = (Repository.salutations.value?.find { it.code == salutation })

val Profile.joinedYear
    get() = joinDate?.toString("yyyy")

// Date of birth shifted forward by 30 minutes
val Profile.updatedDOBDate
    get() = dob?.toDate()?.run {
        Calendar.getInstance().apply {
            time = this@run
            add(Calendar.MINUTE, 30)
        }.time
    }
