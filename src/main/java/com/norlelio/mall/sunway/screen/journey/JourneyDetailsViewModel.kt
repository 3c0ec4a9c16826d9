/*
 * Exposes one journey to its screen: the journey is read from the repository's shared map by id,
 * its task-done status is fetched on request, and completing a task sends the entered code and
 * hands the result to a caller's callback. Set `code` before completing, since an unset code is
 * sent as an empty string.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.JourneyTaskDonesStatus
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.journey.CMSCompleteJourneyTaskAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.journey.CMSGetJourneyTaskDoneStatusAPI

class JourneyDetailsViewModel(private val journeyId: Int) : ViewModel() {
    private val journeys: MutableLiveData<Map<Int, Journey>> get() = Repository.journeys

    /**
     * Recomputes whenever the repository map changes, and yields null while the map is unset or
     * lacks this id.
     */
    val journey: LiveData<Journey?> = this.journeys.map { it?.get(journeyId) }
    val journeyTaskDoneStatus = MutableLiveData<JourneyTaskDonesStatus?>()
    val code = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val isLoggedIn get() = Repository.isLoggedIn
    val currentMall get() = Repository.currentMall

    fun requestJourneyTaskDoneStatus() {
        CMSGetJourneyTaskDoneStatusAPI.request(journeyId) { _, status ->
            journeyTaskDoneStatus.value = status
        }
    }

    fun completeJourneyTask(outcome: (Outcome, JourneyTaskDonesStatus?) -> Unit) {
        isLoading.value = true
        CMSCompleteJourneyTaskAPI.request(journeyId, code.value.orEmpty()) { result, status ->
            isLoading.value = false
            outcome(result, status)
        }
    }
}
