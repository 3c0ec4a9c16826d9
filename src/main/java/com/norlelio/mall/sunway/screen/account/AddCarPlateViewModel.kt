/*
 * Adds the typed plate to the Repository's current plates and sends the whole list in one update
 * request, then passes the Outcome to the caller.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.LicensePlate
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMUpdateLicensePlateAPI

class AddCarPlateViewModel: ViewModel()
{
    private val licensePlates: MutableLiveData<List<LicensePlate>> get() = Repository.licensePlates

    val carPlate = MutableLiveData<String>("")

    val isLoading = MutableLiveData(false)

    val isSuccessDialog = MutableLiveData(false)

    fun addCarPlate(outcome: (Outcome) -> Unit)
    {
        isLoading.value = true
        // plus returns a new list, so the Repository list is left unchanged here. If no plates are
        // loaded, the request carries only the new plate, flagged false.
        var listLicensePlates = licensePlates.value ?: listOf()

        listLicensePlates = listLicensePlates.plus(
            LicensePlate(carPlate.value, false)
        )

        CRMUpdateLicensePlateAPI.request(listLicensePlates) {
            // outcome is called before isLoading is cleared, so inside the handler loading still
            // reads true.
            outcome(it)

            isLoading.value = false
        }
    }
}
