/*
 * Holds an editable copy of the shared profile for an edit form, checks whether it may be saved,
 * and sends it to the CRM edit request. Each field LiveData is seeded once from Repository.profile
 * when the model is built, so later changes to the shared profile do not reach these fields. The
 * screen should call checkEnable after each change so the edited flag and the save state stay
 * current. editProfile reads every field, sends code-typed fields as their code strings, and wraps
 * the request in isLoading.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.melviren.sunwaymalls.models.Profile
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMEditProfileAPI
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetProfileEnumAPI
import com.norlelio.mall.sunway.data.manager_crm.models.genderSystemCode
import com.norlelio.mall.sunway.data.manager_crm.models.incomeGroupSystemCode
import com.norlelio.mall.sunway.data.manager_crm.models.maritalStatusSystemCode
import com.norlelio.mall.sunway.data.manager_crm.models.raceSystemCode
import com.norlelio.mall.sunway.data.manager_crm.models.salutationSystemCode
import com.norlelio.mall.sunway.data.manager_crm.models.updatedDOBDate
import com.norlelio.mall.sunway.utils.isValidEmail
import java.util.Date

class EditProfileViewModel: ViewModel() {

    val profile: MutableLiveData<Profile> get() = Repository.profile

    /**
     * If Repository.profile has no value yet at construction, this and every other field start as
     * null and stay so until set.
     */
    val salutation: MutableLiveData<AscentisSystemCode?> = MutableLiveData(profile.value?.salutationSystemCode)
    val name: MutableLiveData<String?> = MutableLiveData(this.profile.value?.name)
    val preferredName: MutableLiveData<String?> = MutableLiveData(this.profile.value?.preferredName)
    val phoneNumber: MutableLiveData<String?> = MutableLiveData(this.profile.value?.mobileNo)
    val email: MutableLiveData<String?> = MutableLiveData(this.profile.value?.email)
    val dob: MutableLiveData<Date?> = MutableLiveData(this.profile.value?.updatedDOBDate)
    val gender: MutableLiveData<AscentisSystemCode?> = MutableLiveData(this.profile.value?.genderSystemCode)
    val race: MutableLiveData<AscentisSystemCode?> = MutableLiveData(this.profile.value?.raceSystemCode)
    val nric: MutableLiveData<String?> = MutableLiveData(this.profile.value?.nric)
    val passport: MutableLiveData<String?> = MutableLiveData(this.profile.value?.passport)
    /**
     * Filled from the profile's address3 and sent back to the edit request as countryState.
     */
    val countryState: MutableLiveData<String?> = MutableLiveData(this.profile.value?.address3)
    val incomeGroup: MutableLiveData<AscentisSystemCode?> = MutableLiveData(this.profile.value?.incomeGroupSystemCode)
    val maritalStatus: MutableLiveData<AscentisSystemCode?> = MutableLiveData(this.profile.value?.maritalStatusSystemCode)

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isProfileUpdatedDialog: MutableLiveData<Boolean> = MutableLiveData(false)
    val isProgressLossDialog: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Recomputed only by checkEnable; it stays false until that is first called.
     */
    var isEnableSave: MutableLiveData<Boolean> = MutableLiveData(false)
    var isFormEdited: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        getProfileEnum()
    }

    fun checkEnable() {

        // Set on every call, even when the values are the same as the stored profile.
        this.isFormEdited.value = true

        // Save is allowed only with a non-empty name, a non-empty email that passes isValidEmail,
        // a date of birth and a gender. For example, a filled name, a valid email and a date with
        // a null gender gives false.
        this.isEnableSave.value =
            !this.name.value.isNullOrEmpty()
            && !this.email.value.isNullOrEmpty()
            && (this.email.value?.isValidEmail() == true)
            && this.dob.value != null
            && this.gender.value != null
    }

    /**
     * Salutation, gender, race, marital status and income group are sent as their code strings, or
     * null when unset.
     */
    fun editProfile(callback: (Outcome) -> Unit) {
        this.isLoading.value = true
        CRMEditProfileAPI.request(
            salutation = this.salutation.value?.code,
            name = this.name.value,
            preferredName = this.preferredName.value,
            email = this.email.value,
            dob = this.dob.value,
            gender = this.gender.value?.code,
            race = this.race.value?.code,
            maritalStatus = this.maritalStatus.value?.code,
            nric = this.nric.value,
            passport = this.passport.value,
            countryState = this.countryState.value,
            incomeGroup = this.incomeGroup.value?.code,
        ) {
            // Loading is cleared before the caller sees the Outcome, which is passed on unchanged.
            this.isLoading.value = false
            callback(it)
        }
    }

    private fun getProfileEnum() {
        // The four requests are started together with no ordering, and their results are discarded
        // here.
        CRMGetProfileEnumAPI.request(code = CodeEnum.MARITAL_STATUS) { _ -> }
        CRMGetProfileEnumAPI.request(code = CodeEnum.INCOME_GROUP) { _ -> }
        CRMGetProfileEnumAPI.request(code = CodeEnum.RACE) { _ -> }
        CRMGetProfileEnumAPI.request(code = CodeEnum.GENDER) { _ -> }
    }
}
