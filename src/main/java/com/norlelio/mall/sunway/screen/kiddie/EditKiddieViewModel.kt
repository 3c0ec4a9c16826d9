/*
 * Loads one kid from the Repository's cached map by card number into editable LiveData fields. It
 * tracks whether the form was touched and whether it is complete, then sends the edited values
 * through the update-kid request. Init fills the fields once. The screen calls checkEnable after
 * each change and updateKid to save, and isLoading covers the request.
 */
package com.norlelio.mall.sunway.screen.kiddie

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.GenderEnum
import com.melviren.sunwaymalls.models.Kid
import com.melviren.sunwaymalls.models.MembershipTierEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMUpdateKidAPI
import com.norlelio.mall.sunway.data.manager_crm.models.genderEnum
import com.norlelio.mall.sunway.data.manager_crm.models.membershipTierEnum
import com.norlelio.mall.sunway.utils.toDate

import java.util.Date

class EditKiddieViewModel(val kiddieCardNo: String) : ViewModel() {
    val name = MutableLiveData<String>()
    val dob = MutableLiveData<Date>()
    val gender = MutableLiveData<GenderEnum>()
    val preferredClub = MutableLiveData<MembershipTierEnum>()
    val isLoading = MutableLiveData(false)
    val isProfileUpdatedDialog = MutableLiveData(false)
    val isProgressLossDialog = MutableLiveData(false)
    var isEnableSave = MutableLiveData(false)
    var isFormEdited = MutableLiveData(false)

    init {
        // If the cache is null or has no entry for this card number, every field starts null, so
        // save stays disabled until all four are filled.
        val kiddie = getKiddies().value?.get(kiddieCardNo)
        Log.v("EditKiddieViewModel", "kiddieCardNo: $kiddieCardNo")
        Log.v("EditKiddieViewModel", "kiddieCardNo: $kiddie")

        name.value = kiddie?.name
        dob.value = kiddie?.dob?.toDate()
        gender.value = (kiddie)?.genderEnum
        preferredClub.value = kiddie?.membershipTierEnum
    }

    private fun getKiddies() = Repository.kiddies
    /**
     * Every call marks the form edited, even if no value actually changed. Save is enabled only
     * when name is non-empty and dob, gender and club are all set. For example, a blank name gives
     * false whatever the others hold.
     */
    fun checkEnable() {
        isFormEdited.value = true
        if (!name.value.isNullOrEmpty() && dob.value != null) {
            isEnableSave.value = gender.value != null && preferredClub.value != null
        } else {
            isEnableSave.value = false
        }
    }

    fun updateKid(callback: (Outcome) -> Unit) {
        // If any field is null this does nothing and never calls back. An empty name still passes
        // here, unlike in checkEnable.
        if (preferredClub.value != null && dob.value != null && gender.value != null && name.value != null) {
            isLoading.value = true
            CRMUpdateKidAPI.request(
                this.kiddieCardNo,
                name.value!!,
                dob.value!!,
                gender.value!!,
                preferredClub.value!!
            ) {
                isLoading.value = false
                callback(it)
            }
        }
    }

}
