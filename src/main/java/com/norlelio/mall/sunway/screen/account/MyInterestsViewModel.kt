/*
 * Backs an interest-picking screen by holding an editable copy of the profile's interest groups,
 * seeded from the shared Repository profile. Taps toggle entries in that copy, and a save sends it
 * to the CRM. At start an interest-group request is fired, and its callback reseeds the selection
 * unless the user has already tapped. The isEnableSave flag is the shared state that tells the
 * callback whether local edits must be kept.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.melviren.sunwaymalls.models.Profile
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetProfileEnumAPI
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMUpdateInterestGroupsAPI
import com.norlelio.mall.sunway.data.manager_crm.models.interestGroupSystemCodes

class MyInterestsViewModel : ViewModel() {

    val selectedInterests = MutableLiveData<List<AscentisSystemCode>?>()
    val isLoading = MutableLiveData(false)
    val isInterestsUpdatedDialog = MutableLiveData(false)
    val isProgressLossDialog = MutableLiveData(false)

    val interests: MutableLiveData<List<AscentisSystemCode>>
        get() = Repository.interestGroups

    val profile: MutableLiveData<Profile>
        get() = Repository.profile

    var isEnableSave = MutableLiveData(false)

    init {
        // The selection is seeded before the request so the screen shows the current choices at
        // once; orEmpty gives a non-null list even when the profile or its codes are null.
        selectedInterests.value = profile.value?.interestGroupSystemCodes.orEmpty()
        getInterestGroups()
    }

    fun selectInterest(interest: AscentisSystemCode) {
        // Save turns on after any tap, even one that brings the set back to how it started.
        isEnableSave.value = true
        // Toggles by equality, so with [A, B] selected, tapping B leaves [A] and tapping C gives
        // [A, B, C].
        if (selectedInterests.value?.contains(interest) == true)
            selectedInterests.value = selectedInterests.value?.filterNot { it == interest }
        else
            selectedInterests.value = selectedInterests.value?.plus(interest)
    }

    fun updateInterestGroups(outcome: (outcome: Outcome?) -> Unit) {
        isLoading.value = true
        // Only the codes are sent, and isLoading is cleared before the outcome (which may be null)
        // is passed on, whether the call succeeded or not.
        CRMUpdateInterestGroupsAPI.request(selectedInterests.value?.map { it.code }.orEmpty()) {
            isLoading.value = false
            outcome.invoke(it)
        }
    }

    private fun getInterestGroups() {
        CRMGetProfileEnumAPI.request(CodeEnum.INTEREST_GROUP) {
            // Reseeds from the profile when the response arrives, unless taps were made before
            // then.
            if (isEnableSave.value != true)
                selectedInterests.value = profile.value?.interestGroupSystemCodes.orEmpty()
        }
    }
}
