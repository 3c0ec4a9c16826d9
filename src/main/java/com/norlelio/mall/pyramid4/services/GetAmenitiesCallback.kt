/*
 * Stores the fetched amenity list in SRMManager.apiData and persists it with saveData before
 * reporting Success, so the caller can read the data once notified.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.AmenityResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetAmenitiesCallback(private val callback: (Outcome) -> Unit):
    Callback<AmenityResult> {
    override fun onFailure(call: Call<AmenityResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<AmenityResult>, response: Response<AmenityResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
            // A null result or item list overwrites any earlier list with null.
            SRMManager.apiData.amenities = response.body()?.result?.items
            SRMManager.saveData()
            callback(Outcome.Success())
        }
        else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
