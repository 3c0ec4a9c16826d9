/*
 * Holds the editable fields of the supplementary member keyed by args.cardNo, seeded once from the
 * DataRepository.leoCubs cache when the view model is built. The screen edits the LiveData fields,
 * isModified compares them with the cached entry, and addLeoCub or updateLeoCub sends them through
 * SRMManager, then triggers a reload of the cubs before reporting the outcome.
 */
package com.norlelio.mall.pyramid4.mall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.SupplementaryMember
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager
import java.util.Date

class LeoCubDetailsViewModel(val args: LeoCubDetailsArgs) : ViewModel() {
    var isBackEnabled = false
    /**
     * With no cached entry for the card, the text fields start empty and date starts null.
     */
    val name = MutableLiveData<String>().apply { value = getCub()?.name ?: "" }
    val nric = MutableLiveData<String>().apply { value = getCub()?.nric ?: "" }
    val date = MutableLiveData<Date>().apply { value = getCub()?.dob ?: null }
    val genderCode = MutableLiveData<String>().apply { value = getCub()?.genderCode ?: "" }
    /**
     * Yields null when the code is not in DataRepository.genders or that map is not loaded.
     */
    val gender: LiveData<String?> = genderCode.map {
        DataRepository.genders.value?.get(it)?.value
    }

    fun getCub() = DataRepository.leoCubs.value?.get(args.cardNo)

    /**
     * False when no card number is set; with a card but no cached cub, every comparison against
     * null fails, so it returns true.
     */
    fun isModified(): Boolean {
        return args.cardNo != null && !(getCub()?.name == name.value && getCub()?.nric == nric.value && getCub()?.dob == date.value && getCub()?.genderCode == genderCode.value)
    }

    /**
     * Needs name, nric, genderCode and date all non-null, otherwise !! throws before any request;
     * the callback gets the add outcome, not the reload's.
     */
    fun addLeoCub(callback: ((outcome: Outcome?) -> Unit)) {
        val leoCub = SupplementaryMember(
            args.cardNo, "", name.value!!, nric.value!!,
            genderCode.value!!, date.value!!
        )
        SRMManager.addLeoCub(leoCub) { outcome ->
            // Refresh the cached cubs after the change
            getLeoCubs { }
            callback.invoke(outcome)
        }
    }

    fun updateLeoCub(callback: ((outcome: Outcome?) -> Unit)) {
        val leoCub = SupplementaryMember(
            args.cardNo, "", name.value!!, nric.value!!,
            genderCode.value!!, date.value!!
        )
        SRMManager.updateLeoCub(leoCub) { outcome ->
            // Refresh the cached cubs after the change
            getLeoCubs { }
            callback.invoke(outcome)
        }
    }

    private fun getLeoCubs(callback: ((outcome: Outcome) -> Unit)) {
        SRMManager.getLeoCubs() { outcome ->
            callback.invoke(outcome)
        }
    }

}
