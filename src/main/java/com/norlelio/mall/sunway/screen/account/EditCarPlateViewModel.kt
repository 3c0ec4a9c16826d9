/*
 * Backs a screen that edits or deletes one saved plate, identified by the plate string passed in.
 * Both actions rebuild the full plate list from Repository.licensePlates and send it through
 * CRMUpdateLicensePlateAPI, with isLoading raised until the request's callback runs.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.LicensePlate
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMUpdateLicensePlateAPI

class EditCarPlateViewModel(
    private val carPlateNumber: String,
) : ViewModel() {
    val carPlate = MutableLiveData(carPlateNumber)
    val isLoading = MutableLiveData(false)
    val isSuccessDialog = MutableLiveData(false)

    var isFormEdited = MutableLiveData(false)
    var isProgressLossDialog = MutableLiveData(false)
    var isConfirmDeleteDialog = MutableLiveData(false)
    var isSuccessDeleteDialog = MutableLiveData(false)

    private fun getLicensePlates(): MutableLiveData<List<LicensePlate>> = Repository.licensePlates

    fun editCarPlate(outcome: (Outcome) -> Unit) {
        isLoading.value = true

        val carPlates = getLicensePlates().value.orEmpty().map {
            // Matches on the original number, not the edited text, so every entry equal to it is
            // copied with the current carPlate value and false.
            if (it.licensePlate == carPlateNumber) it.copy(carPlate.value, false) else it
        }
        CRMUpdateLicensePlateAPI.request(carPlates) {
            outcome(it)
            // Cleared only after the caller's outcome handler has run.
            isLoading.value = false
        }

    }

    fun deleteCarPlate(outcome: (Outcome) -> Unit) {
        isLoading.value = true

        val carPlates =
            getLicensePlates().value.orEmpty().filterNot { it.licensePlate == carPlateNumber }
        CRMUpdateLicensePlateAPI.request(carPlates) {
            outcome(it)
            isLoading.value = false
        }

    }
}
