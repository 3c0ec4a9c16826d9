/*
 * Fetches the card into SRMManager.apiData.card and persists it with saveData before reporting
 * Success, so the caller can read the card once notified; the card is written only on the success
 * branch.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.CardResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetCardCallback(private val callback: (Outcome) -> Unit): Callback<CardResult> {
    override fun onFailure(call: Call<CardResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<CardResult>, response: Response<CardResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
            // A null result replaces any stored card with null.
            SRMManager.apiData.card = response.body()?.result
            SRMManager.saveData()
            callback(Outcome.Success())
        }
        else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
