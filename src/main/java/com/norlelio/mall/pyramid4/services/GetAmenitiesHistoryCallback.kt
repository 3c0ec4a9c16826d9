/*
 * Stores the fetched amenity history in SRMManager.apiData and persists it with saveData before
 * reporting Success, so a caller notified of success finds the data in place; the history is
 * written only on the success branch.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.AmenityHistoryResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetAmenitiesHistoryCallback(
    private val callback: (Outcome) -> Unit
) : Callback<AmenityHistoryResult> {
    override fun onFailure(call: Call<AmenityHistoryResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(
        call: Call<AmenityHistoryResult>,
        response: Response<AmenityHistoryResult>
    ) {
        if (response.isSuccessful && response.body()?.success == true) {
            // A null result or item list replaces any stored history with null rather than keeping
            // it.
            SRMManager.apiData.amenitiesHistory = response.body()?.result?.items
            SRMManager.saveData()
            callback(Outcome.Success())
        }
        else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
