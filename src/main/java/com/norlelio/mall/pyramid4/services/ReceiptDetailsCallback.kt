/*
 * Handles a receipt details response by attaching the returned details to the matching receipt
 * already cached in SRMManager's shared data, then saving and reporting Success.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.ReceiptDetailsResult
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This callback will fetch receipt details data and store in memory
internal class ReceiptDetailsCallback(private val callback: (Outcome) -> Unit): Callback<ReceiptDetailsResult> {

    override fun onFailure(call: Call<ReceiptDetailsResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<ReceiptDetailsResult>, response: Response<ReceiptDetailsResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
            // The lookup is by id in the cached list, so ReceiptsCallback must fill the receipts
            // first. With no list or no matching id nothing is attached, yet the data is still
            // saved and Success is reported.
            val receipt = SRMManager.apiData.receipts?.firstOrNull { it.id == response.body()?.result?.id }
            receipt?.receiptDetails = response.body()?.result?.receiptDetails
            SRMManager.saveData()
            callback(Outcome.Success())
        } else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
