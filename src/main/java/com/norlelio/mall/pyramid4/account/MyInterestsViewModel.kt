/*
 * Holds the editing state of the interests screen: the available interest codes from the shared
 * repository, the user's current picks and whether leaving is allowed. Picks start from the cached
 * member's interest groups and change through selectedItems. They are turned back into interest
 * groups both to detect edits and to build the profile update.
 */
package com.norlelio.mall.pyramid4.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.InterestGroup
import com.norlelio.mall.pyramid4.models.Member
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.SystemCode
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class MyInterestsViewModel: ViewModel() {

    /**
     * The getter reads the repository on every access, so the view model holds no copy of its own.
     */
    private val _interests: MutableLiveData<Map<String, SystemCode>>
        get() = DataRepository.interestGroups

    private val _member: MutableLiveData<Member?>
        get() = DataRepository.member

    fun getInterests(): LiveData<MutableList<SystemCode>?> = interests
    /**
     * This mapping is built once, on the repository LiveData present at construction. Each
     * emission becomes a new list of the map's values, and a null map gives null.
     */
    private val interests: LiveData<MutableList<SystemCode>?> = _interests.map {
        it?.values?.toMutableList()
    }

    var isBackEnabled: Boolean = false
    /**
     * Read only once, at creation. If no member is loaded yet, this stays null and the screen
     * starts with no picks.
     */
    var selectedItems: List<SystemCode>? = _member.value?.interestGroupList?.map { SystemCode(it.name, "") }

    private fun getInterestGroup(): List<InterestGroup>? = selectedItems?.map { InterestGroup(it.key) }

    /**
     * This uses list equality, so order counts. With no member and no picks, both sides are null
     * and nothing counts as modified.
     */
    fun isModified() = _member.value?.interestGroupList != getInterestGroup()

    fun getInterests(callback: ((Outcome) -> Unit)) {
        // 4 is the system code type of the interest groups.
        SRMManager.getSystemCodes(4) { callback(it) }
    }

    fun updateProfile(callback: ((Outcome) -> Unit)) {
        // A copy is sent, so the cached member changes only when the update succeeds.
        val member = _member.value?.copy()
        member?.interestGroupList = getInterestGroup()
        // This needs a cached member, because with none the copy is null and !! throws.
        SRMManager.updateProfile(member!!) { callback(it) }
    }
}
