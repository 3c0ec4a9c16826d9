/*
 * Exposes the shared profile and a sign-out confirmation flag to a profile screen. On creation it
 * starts requests for five enum lists, and getProfile reloads the profile from the CRM on demand.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.CodeEnum
import com.melviren.sunwaymalls.models.Profile
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetProfileAPI
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetProfileEnumAPI

class MyProfileViewModel: ViewModel() {

    /**
     * getProfileEnum touches no properties, so running it before the declarations below is
     * harmless.
     */
    init {
        getProfileEnum()
    }

    val profile: MutableLiveData<Profile> get() = Repository.profile
    val isConfirmSignOutDialog = MutableLiveData(false)

    /**
     * The callback gets no result, so the caller cannot tell from it whether the request
     * succeeded.
     */
    fun getProfile(callback: () -> Unit) {
        CRMGetProfileAPI.request {
            callback()
        }
    }

    private fun getProfileEnum() {
        CRMGetProfileEnumAPI.request(code = CodeEnum.MARITAL_STATUS) { _ -> }
        CRMGetProfileEnumAPI.request(code = CodeEnum.INCOME_GROUP) { _ -> }
        CRMGetProfileEnumAPI.request(code = CodeEnum.RACE) { _ -> }
        CRMGetProfileEnumAPI.request(code = CodeEnum.GENDER) { _ -> }
        // Unlike the edit model, this one also requests salutations.
        CRMGetProfileEnumAPI.request(code = CodeEnum.SALUTATION) { _ -> }
    }
}
