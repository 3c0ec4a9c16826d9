/*
 * Handles a member registration response by storing the returned member in SRMManager's shared
 * data, saving it and reporting Success. Failures report Failure, and unsuccessful responses get
 * SRMManager.handleAPIError's Outcome.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.RegisterResult
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This callback will fetch member registration data and store in memory
internal class MemberRegistrationCallback(private val callback: (Outcome) -> Unit): Callback<RegisterResult> {

    override fun onFailure(call: Call<RegisterResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<RegisterResult>, response: Response<RegisterResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
            // ProfileCallback writes this same member field, and this line replaces any earlier
            // value, with null if the body has no result.
            SRMManager.apiData.member = response.body()?.result?.member
            SRMManager.saveData()
            callback(Outcome.Success())
        } else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
