/*
 * Supplies the system codes that a profile picker should show, chosen from the repository by the
 * given code kind. The init block takes the repository's value once, so later repository changes
 * never reach codes. A null or unlisted kind gives an empty list, and getCodes returns that same
 * LiveData for the screen to observe.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.data.Repository

class ProfileEnumSelectionViewModel(code: CodeEnum?) : ViewModel() {

    private val codes: MutableLiveData<List<AscentisSystemCode>> = MutableLiveData()

    init {
        codes.value = when (code) {
            CodeEnum.GENDER -> genders.value
            CodeEnum.INCOME_GROUP -> incomeGroups.value
            CodeEnum.MARITAL_STATUS -> maritalStatuses.value
            CodeEnum.RACE -> races.value
            CodeEnum.SALUTATION -> salutations.value
            CodeEnum.NATIONALITY -> nationalities.value
            else -> listOf()
        }
    }

    /**
     * These getters have no backing field, which lets init read them although they are declared
     * below it; initialised properties here would still be null when init runs.
     */
    private val genders
        get() = Repository.genders
    private val incomeGroups
        get() = Repository.incomeGroups
    private val maritalStatuses
        get() = Repository.maritalStatuses
    private val races
        get() = Repository.races
    private val salutations
        get() = Repository.salutations
    private val nationalities
        get() = Repository.nationalities

    fun getCodes(): MutableLiveData<List<AscentisSystemCode>> {
        return codes
    }
}
