/*
 * Handles the profile update response: on success the returned member replaces
 * SRMManager.apiData.member and is saved before Success is reported; otherwise the lambda gets
 * Failure or the handleAPIError mapping.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.ProfileResult
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateProfileCallback(private val callback: (Outcome) -> Unit) : Callback<ProfileResult> {

    override fun onFailure(call: Call<ProfileResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<ProfileResult>, response: Response<ProfileResult>) {
        // Both a 2xx status and a body whose success is true are needed.
        if (response.isSuccessful && response.body()?.success == true) {
            SRMManager.apiData.member = response.body()?.result
            // saveData runs after the member is replaced and before the lambda, so it sees the new
            // member.
            SRMManager.saveData()
            callback(Outcome.Success())
        } else {
            callback(SRMManager.handleAPIError(response))
        }
    }

}
