/*
 * Exposes one contest from the repository's shared contest map, keyed by the id from the args,
 * plus its question and the user's answer. The answer starts empty and is sent with the id to
 * CMSAPIManager on submit.
 */
package com.norlelio.mall.pyramid4.contest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Contest
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.CMSAPIManager
import com.norlelio.mall.pyramid4.services.DataRepository

class ContestSubmissionViewModel(args: ContestSubmissionsArgs) : ViewModel() {

    val id = args.contestId
    /**
     * Recomputed when the shared map changes; null when the map is null or lacks the id.
     */
    val contest: LiveData<Contest?> = (contests()).map { it?.get(args.contestId) }
    val question: LiveData<String?> = contest.map { it?.question }
    val answer: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    private fun contests(): MutableLiveData<Map<Int, Contest>> {
        return DataRepository.contests
    }

    fun setAnswer(string: String) {
        answer.value = string
    }

    fun submitContest(callback: (Outcome) -> Unit) {
        CMSAPIManager.submitContestAnswer(id, answer.value!!) { callback(it) }
    }
}
