/*
 * Submits the entered code for a journey task, keeping isLoading true while the request runs and
 * handing its outcome and status to the caller.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.JourneyTaskDonesStatus
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_cms.apis.journey.CMSCompleteJourneyTaskAPI

class JourneyInputCodeViewModel: ViewModel() {
    val isLoading = MutableLiveData(false)
    val code = MutableLiveData<String>()

    fun completeJourneyTask(journeyId: Int, outcome: (Outcome, JourneyTaskDonesStatus?) -> Unit) {
        isLoading.value = true
        // A code that was never set is sent as an empty string, so the request still goes out.
        CMSCompleteJourneyTaskAPI.request(journeyId, code.value ?: "") { acknowledgement, status ->
            isLoading.value = false
            outcome(acknowledgement, status)
        }
    }
}
