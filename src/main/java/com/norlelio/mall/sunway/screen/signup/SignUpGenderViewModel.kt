/*
 * Keeps the gender options for a sign-up step. The list starts from whatever the shared repository
 * already caches, and a gender profile-enum request refreshes it when the view model is created.
 * The selected gender and the next-button flag are only held here for observers to set.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetProfileEnumAPI

class SignUpGenderViewModel : ViewModel() {
    /**
     * Starts from the repository's cached value, or an empty list when nothing is cached yet, so
     * observers never begin with null.
     */
    val gendersList = MutableLiveData(getGenders().value ?: emptyList())
    var selectedGender = MutableLiveData<AscentisSystemCode>()
    val isEnableNext = MutableLiveData(false)

    private fun getGenders(): MutableLiveData<List<AscentisSystemCode>> {
        return Repository.genders
    }

    private fun loadGenders() {
        CRMGetProfileEnumAPI.request(CodeEnum.GENDER) {
            // Re-reads the repository's list once the request calls back, whatever result the
            // callback carries.
            gendersList.value = getGenders().value
        }
    }

    init {
        loadGenders()
    }
}
