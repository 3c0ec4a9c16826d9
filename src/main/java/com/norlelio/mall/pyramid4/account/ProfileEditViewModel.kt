/*
 * Holds editable copies of the member's profile fields as LiveData, each seeded once from the
 * repository's member when the ViewModel is created. The screen edits these copies. isModified
 * compares them with the repository member to tell whether anything changed. updateProfile builds
 * a new Member from the edited values plus the untouched stored fields and passes it to
 * SRMManager. The gender and race labels follow their code fields through lookups in repository
 * tables.
 */
package com.norlelio.mall.pyramid4.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Member
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager
import java.util.Calendar
import java.util.Date

class ProfileEditViewModel : ViewModel() {
    /**
     * A getter, so each read goes back to DataRepository.member instead of keeping a reference
     * taken at construction.
     */
    val member get() = DataRepository.member

    // Date of birth moved forward by 30 minutes; also the baseline for change detection
    private val dateUpdated = member.value?.dob?.let {
        // If the member or its dob is null, the result is null and date starts null. Example: a
        // dob at 00:00 becomes 00:30 the same day.
        Calendar.getInstance().apply {
            time = it
            add(Calendar.MINUTE, 30)
        }.time
    }

    /**
     * The values are copied at construction only, so later changes to the repository member don't
     * refresh these fields.
     */
    val name = MutableLiveData(member.value?.name)
    val preferredName = MutableLiveData(member.value?.preferredName)
    val email = MutableLiveData(member.value?.email)
    val phone = MutableLiveData(member.value?.mobileNo)
    val date = MutableLiveData<Date>(dateUpdated)
    val nric = MutableLiveData(member.value?.nric)
    val passport = MutableLiveData(member.value?.passport)
    val genderCode = MutableLiveData(member.value?.genderCode)
    /**
     * Recomputed whenever genderCode changes. An unknown code, or a gender table that isn't loaded
     * yet, gives a null label.
     */
    val gender = genderCode.map { code ->
        DataRepository.genders.value?.get(code)?.value
    }
    val raceCode = MutableLiveData(member.value?.raceCode)
    val race = raceCode.map { code ->
        DataRepository.races.value?.get(code)?.value
    }
    val cityState = MutableLiveData(member.value?.cityState)
    val hotelNo = MutableLiveData(member.value?.hotelNo)
    var isBackEnabled = false

    /**
     * True as soon as any compared field differs. Plain == means null and "" count as different.
     * date is checked against the shifted baseline, so an untouched date reads as unchanged.
     */
    val isModified get(): Boolean {
        val equalName = member.value?.name == name.value
        val equalPreferredName = member.value?.preferredName == preferredName.value
        val equalNRIC = member.value?.nric == nric.value
        val equalPassport = member.value?.passport == passport.value
        val equalEmail = member.value?.email == email.value
        val equalDate = dateUpdated == date.value
        val equalGenderCode = member.value?.genderCode == genderCode.value
        val equalRaceCode = member.value?.raceCode == raceCode.value
        val equalCityState = member.value?.cityState == cityState.value
        val equalHotelNo = member.value?.hotelNo == hotelNo.value
        return !(equalName && equalPreferredName && equalNRIC && equalPassport && equalEmail && equalDate && equalGenderCode && equalRaceCode && equalCityState && equalHotelNo)
    }

    /**
     * Null text fields become "", while dob and joinDate stay nullable. Fields this screen doesn't
     * edit (mobile number, salutation, address, nationality, income group, subscriptions) are
     * copied from the stored member.
     */
    fun updateProfile(callback: (Outcome) -> Unit) {
        val updated = Member(
            mobileNo = member.value?.mobileNo ?: "",
            salutationCode = member.value?.salutationCode ?: "",
            name = name.value ?: "",
            nric = nric.value ?: "",
            passport = passport.value ?: "",
            email = email.value ?: "",
            dob = date.value,
            genderCode = genderCode.value ?: "",
            incomeGroupCode = member.value?.incomeGroupCode ?: "",
            nationalityCode = member.value?.nationalityCode ?: "",
            unitNo = member.value?.unitNo ?: "",
            street = member.value?.street ?: "",
            cityState = cityState.value ?: "",
            postalCode = member.value?.postalCode ?: "",
            countryCode = member.value?.countryCode ?: "",
            joinDate = member.value?.joinDate,
            isSubscribedToSMS = member.value?.isSubscribedToSMS ?: false).also {
            // These four are assigned on the built object rather than passed as constructor
            // arguments.
            it.preferredName = preferredName.value
            it.raceCode = raceCode.value
            it.isSubscribedToEmail = member.value?.isSubscribedToEmail ?: false
            it.hotelNo = hotelNo.value
        }
        // The Outcome goes straight to the caller. The edited LiveData fields are left as they
        // are.
        SRMManager.updateProfile(updated) { callback(it) }
    }
}
