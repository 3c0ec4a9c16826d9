/*
 * Holds the state of a screen that answers a contest question: the typed answer, whether Next is
 * enabled, a loading flag and this contest's status. Call checkEnable after the answer changes.
 * submitParticipation sends the answer and passes the result to the callback.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.contest.CMSSubmitContestParticipationAPI

class ContestQuestionViewModel(
    contestId: Int
) : ViewModel() {
    val answer = MutableLiveData("")
    val isEnableNext = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    private val contestStatuses get() = Repository.contestStatuses
    /**
     * Recomputed whenever the repository statuses change, and null while that map is null.
     */
    val contestStatus = contestStatuses.map { it?.get(contestId) }

    fun checkEnable()  {
        // An empty or whitespace-only answer disables Next.
        isEnableNext.value = !answer.value.isNullOrBlank()
    }

    fun submitParticipation(contestId: Int, outcome: (Outcome) -> Unit) {
        isLoading.value = true
        // A null answer is sent as an empty string, and the loading flag is cleared before outcome
        // runs.
        CMSSubmitContestParticipationAPI.request(contestId, answer.value ?: "") {
            isLoading.value = false
            outcome(it)
        }
    }
}
