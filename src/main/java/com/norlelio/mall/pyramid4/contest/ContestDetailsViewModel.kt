/*
 * Exposes one contest's fields as LiveData mapped from the repository's contests. All fields
 * become null when the lookup finds nothing.
 */
package com.norlelio.mall.pyramid4.contest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Contest
import com.norlelio.mall.pyramid4.services.CMSAPIManager
import com.norlelio.mall.pyramid4.services.DataRepository

import java.util.Date

class ContestDetailsViewModel(args: ContestDetailsArgs) : ViewModel() {

    // region liveData
    fun checkContest() {
        // isEnabled stays false until the check reports success, and a failed check sets it to
        // false.
        CMSAPIManager.checkContest(id) { isEnabled.value = it.isSuccess }
    }

    private val _contests
        get() = DataRepository.contests

    val id: Int = args.contestId
    /**
     * Calls get with the contest id on each repository emission, so a null collection or a missing
     * entry yields null.
     */
    val contest: LiveData<Contest?> = _contests.map { it?.get(args.contestId) }
    val image: LiveData<String?> = contest.map { it?.image }
    val startDate: LiveData<Date?> = contest.map { it?.startAt }
    val endDate: LiveData<Date?> = contest.map { it?.endAt }
    val title: LiveData<String?> = contest.map { it?.title }
    val description: LiveData<String?> = contest.map { it?.text }
    val isEnabled = MutableLiveData<Boolean>().apply { value = false }
    // endregion
}
