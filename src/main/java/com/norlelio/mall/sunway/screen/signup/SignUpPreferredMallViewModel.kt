/*
 * Holds the sign-up preferred-mall choice and its next and refresh flags; getData requests CMS
 * data and passes the outcome to the caller.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.CMSGetDataAPI

class SignUpPreferredMallViewModel : ViewModel() {

    /**
     * A getter, so every read goes to Repository.malls rather than to a stored copy.
     */
    val malls get() = Repository.malls

    val selectedMall = MutableLiveData<Mall>()
    val isEnableNext = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)

    fun getData(callback: (Outcome) -> Unit) {
        CMSGetDataAPI.request {
            callback(it)
        }
    }
}
