/*
 * Holds contest-details screen state, requesting contest status once on creation and exposing the
 * login flag from the repository.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.contest.CMSGetContestStatusAPI

class ContestDetailsViewModel : ViewModel() {

    /**
     * Runs at construction, so each new instance issues its own status request.
     */
    init {
        getContestStatus()
    }

    fun isLoggedIn(): MutableLiveData<Boolean> = Repository.isLoggedIn

    fun getContestStatus() {
        // The result is not used
        CMSGetContestStatusAPI.request {
        }
    }

}
