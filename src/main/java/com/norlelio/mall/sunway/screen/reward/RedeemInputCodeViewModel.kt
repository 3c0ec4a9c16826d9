/*
 * Redeems a collected voucher against an entered code, sending a matching location's code in place
 * of the raw input, and keeps isLoading true until the request's callback runs.
 */
package com.norlelio.mall.sunway.screen.reward

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.CollectedVoucher
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.rewards.CRMUseVoucherAPI

class RedeemInputCodeViewModel : ViewModel() {

    val qrCode = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)

    fun useVoucher(voucher: CollectedVoucher, outcome: (Outcome) -> Unit) {
        // With no code entered, this returns at once and leaves both isLoading and the outcome
        // callback untouched.
        val code = qrCode.value ?: return
        var usedLocation = code
        val locations = Repository.locations.value
        if (locations != null) {
            // If no location matches, or the match has no code, the raw input is sent instead.
            val location = locations.values.firstOrNull { it.qrcode == code }
            if (location != null) {
                location.code?.let { usedLocation = it }
            }
        }
        isLoading.value = true
        Log.v("RedeemInputCodeViewModel", "useVoucher: ${voucher.id}, $usedLocation")
        CRMUseVoucherAPI.request(voucher.id, usedLocation, {
            isLoading.value = false
            outcome.invoke(it)
        })
    }
}
