/*
 * Submits a new kid with the club selected on this screen. isLoading is true while the add-kid
 * request runs, and the request's Outcome is handed to the caller.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.GenderEnum
import com.melviren.sunwaymalls.models.MembershipTierEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMAddKidAPI

import java.util.Date

class AddKiddiePreferredClubViewModel : ViewModel() {

    val selectedKiddieClub = MutableLiveData<MembershipTierEnum>()
    val isEnableNext = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isSuccessDialog = MutableLiveData(false)

    fun addKid(name: String, dob: Date, gender: String, callback: (Outcome) -> Unit) {
        // With no club selected nothing is sent, isLoading stays unchanged and the callback never
        // runs.
        selectedKiddieClub.value?.let {
            isLoading.value = true
            // Any gender string other than exactly "M" maps to F, so "m" or "X" both become F.
            CRMAddKidAPI.request(name, dob, if (gender == "M") GenderEnum.M else GenderEnum.F, it) {
                isLoading.value = false
                callback(it)
            }
        }
    }
}
