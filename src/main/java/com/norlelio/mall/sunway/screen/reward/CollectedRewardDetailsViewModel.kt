/*
 * Holds screen state for one collected voucher: it fetches the terms text into tnc as soon as it
 * is created, and redeems the voucher using the code held in qrCode. The qrCode value must be set
 * before useVoucher runs. isLoading is true while the redeem request is pending, and it is cleared
 * before the caller's outcome callback runs.
 */
package com.norlelio.mall.sunway.screen.reward

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.CollectedVoucher
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.rewards.CRMGetRewardAPI
import com.norlelio.mall.sunway.data.manager_crm.apis.rewards.CRMUseVoucherAPI

class CollectedRewardDetailsViewModel(
    val voucher : CollectedVoucher
) : ViewModel() {

    val qrCode: MutableLiveData<String> = MutableLiveData()
    val isLoading = MutableLiveData(false)
    val tnc: MutableLiveData<String> = MutableLiveData()

    init {
        loadTnc()
    }

    fun useVoucher(
        outcome: (Outcome) -> Unit
    ) {
        // When no QR code has been set, this returns without sending a request and without calling
        // the outcome callback.
        qrCode.value?.let { code ->
            var locationCode = code
            // A scanned QR code is replaced by the matching location's code, if any
            (Repository.locations.value)?.let { locations ->
                val location = locations.values.firstOrNull { it.qrcode == code }
                locationCode = location?.code ?: locationCode
            }
            isLoading.value = true
            CRMUseVoucherAPI.request(voucher.id, locationCode) {
                isLoading.value = false
                outcome(it)
            }
        }
    }

    private fun loadTnc() {
        CRMGetRewardAPI.request(voucher.code) { _, openVoucher ->
            tnc.value = openVoucher?.tnc
        }
    }
}
