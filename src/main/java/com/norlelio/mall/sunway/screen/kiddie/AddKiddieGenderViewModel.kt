/*
 * Keeps the gender options, the selected gender and a Next flag for the screen. The options come
 * from the shared Repository cache. Construction starts a profile-enum request for genders, and
 * when it completes the cache is read again into gendersList.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetProfileEnumAPI

class AddKiddieGenderViewModel : ViewModel() {
    /**
     * Seeded from whatever the cache already holds at construction, or an empty list when it holds
     * nothing.
     */
    val gendersList = MutableLiveData(getGenders().value ?: emptyList())
    val isEnableNext = MutableLiveData(false)
    var selectedGender = MutableLiveData<AscentisSystemCode>()

    /**
     * Runs after the property initializers above, so gendersList already exists before the
     * request's callback writes to it.
     */
    init {
        requestGenders()
    }

    private fun getGenders() = Repository.genders

    private fun requestGenders() {
        CRMGetProfileEnumAPI.request(
            code = CodeEnum.GENDER,
            outcome = {
                gendersList.value = getGenders().value
            })
    }
}
