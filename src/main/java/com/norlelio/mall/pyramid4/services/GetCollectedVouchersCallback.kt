/*
 * Handles the reply to a collected-voucher request by copying the chosen voucher lists into
 * SRMManager.apiData, keeping only entries whose isPyramid is true. The filter value decides which
 * lists the reply may overwrite. On success the data is saved and the caller gets Success. A
 * failed reply gets the Outcome from SRMManager.handleAPIError, and a call that never gets a reply
 * gets Failure.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.CollectedVoucherResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * filter 0 replaces all four lists, and 1 to 4 replace only the active, redeemed, voided or
 * expired list in that order. Any other value changes no list but still saves and reports Success.
 */
class GetCollectedVouchersCallback(val callback: (Outcome) -> Unit, val filter: Int) : Callback<CollectedVoucherResult> {

    override fun onFailure(call: Call<CollectedVoucherResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<CollectedVoucherResult>, response: Response<CollectedVoucherResult>) {
        // Checking success == true also rules out a null body, so the !! below cannot throw.
        if (response.isSuccessful && response.body()?.success == true) {
            val data = response.body()!!.result
            // A null result skips every list update but still saves and reports Success.
            if (data != null) {
                when (filter) {
                    0 -> {
                        // ?.filter gives null when the list is absent, so a missing list clears
                        // the stored one rather than keeping the old value.
                        SRMManager.apiData.collectedVouchers = data.activeVoucherLists?.filter { it.isPyramid }
                        SRMManager.apiData.redeemedVouchers = data.redeemedVoucherLists?.filter { it.isPyramid }
                        SRMManager.apiData.voidedVouchers = data.voidedVoucherLists?.filter { it.isPyramid }
                        SRMManager.apiData.expiredVouchers = data.expiredVoucherLists?.filter { it.isPyramid }
                    }
                    1 -> {
                        SRMManager.apiData.collectedVouchers = data.activeVoucherLists?.filter { it.isPyramid }
                    }
                    2 -> {
                        SRMManager.apiData.redeemedVouchers = data.redeemedVoucherLists?.filter { it.isPyramid }
                    }
                    3 -> {
                        SRMManager.apiData.voidedVouchers = data.voidedVoucherLists?.filter { it.isPyramid }
                    }
                    4 -> {
                        SRMManager.apiData.expiredVouchers = data.expiredVoucherLists?.filter { it.isPyramid }
                    }
                }
            }

            SRMManager.saveData()
            callback(Outcome.Success())
        }
        else {
            callback(SRMManager.handleAPIError(response))
        }
    }

}
