/*
 * Gives the car plate screen the shared license plate and mall data from Repository, and turns a
 * refresh flag on and off around a CRM license plate request.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.LicensePlate
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetLicensePlateAPI

class CarPlateNumberViewModel : ViewModel() {

    /**
     * Each read returns Repository's LiveData, so updates made anywhere through Repository reach
     * observers here.
     */
    val licensePlates: MutableLiveData<List<LicensePlate>>
        get() = Repository.licensePlates
    val malls: MutableLiveData<Map<Int, Mall>>
        get() = Repository.malls
    val isRefreshing = MutableLiveData(false)

    fun refresh() {
        isRefreshing.value = true
        // The flag is cleared whatever the outcome, including failures.
        getLicensePlateNumber {
            isRefreshing.value = false
        }
    }

    fun getLicensePlateNumber(outcome: (Outcome) -> Unit) {
        // The API's outcome is forwarded unchanged.
        CRMGetLicensePlateAPI.request { outcome(it) }
    }
}
