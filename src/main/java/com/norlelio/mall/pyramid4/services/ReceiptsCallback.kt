/*
 * Handles a receipts list response by replacing the cached receipts with the returned items,
 * saving and reporting Success. Errors report Failure or SRMManager.handleAPIError's Outcome.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.ReceiptsResult
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This callback will fetch receipts data and store in memory
internal class ReceiptsCallback(private val callback: (Outcome) -> Unit): Callback<ReceiptsResult> {

    override fun onFailure(call: Call<ReceiptsResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<ReceiptsResult>, response: Response<ReceiptsResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
            // The whole list is replaced, so details that ReceiptDetailsCallback set on earlier
            // receipt objects are not copied over, and a missing result stores null.
            SRMManager.apiData.receipts = response.body()?.result?.items
            SRMManager.saveData()
            callback(Outcome.Success())
        } else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
