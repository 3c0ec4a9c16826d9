/*
 * Backs the interest-picking sign-up step. The available groups start from the repository cache
 * and are refreshed by an interest-group request at creation. The user's picks are kept as an
 * immutable list that selectInterest replaces on every change, so observers get a new value each
 * time.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetProfileEnumAPI

class SignUpInterestsViewModel : ViewModel() {
    /**
     * Toggles membership: a selected interest is removed and any other is appended. For example,
     * [A] with A gives [], and with A again gives [A].
     */
    fun selectInterest(interest: AscentisSystemCode) {
        if (selectedInterests.value?.contains(interest) == true) {
            // filter drops every entry equal to interest, so duplicates go too.
            selectedInterests.value = selectedInterests.value?.filter { it != interest }
        } else {
            selectedInterests.value = selectedInterests.value?.plus(interest)
        }
    }

    private fun getInterestGroups(): MutableLiveData<List<AscentisSystemCode>> {
        return Repository.interestGroups
    }

    private fun loadInterestGroups() {
        CRMGetProfileEnumAPI.request(CodeEnum.INTEREST_GROUP) {
            // Replaces the shown groups with the repository's current list when the request calls
            // back.
            interestGroupLists.value = getInterestGroups().value
        }
    }

    val interestGroupLists = MutableLiveData(getInterestGroups().value ?: emptyList())
    val selectedInterests = MutableLiveData(emptyList<AscentisSystemCode>())

    /**
     * Runs after the property initializers above, because Kotlin runs initializers and init blocks
     * in textual order. The callback writes interestGroupLists, which must already exist.
     */
    init {
        loadInterestGroups()
    }

}
