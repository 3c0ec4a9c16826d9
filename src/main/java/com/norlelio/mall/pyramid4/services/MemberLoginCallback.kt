/*
 * Handles a member login response: a success stores the access token, member ID and login flag,
 * starts the profiling and token fetches, and reports Success to the caller. Network failures
 * report Failure, and other responses get SRMManager.handleAPIError's Outcome.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.LoginResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import com.norlelio.mall.pyramid4.utils.refreshFirebaseToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The class will work with callback structure. If success, it will do all stuff.
// Otherwise, it will output the appropriate error code to the callback.
internal class MemberLoginCallback(private val callback: (Outcome) -> Unit): Callback<LoginResult> {

    override fun onFailure(call: Call<LoginResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())

    }

    override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
        // Both the HTTP status and the body's success flag must hold, so a success status with
        // success false or with no body goes to the error branch.
        if (response.isSuccessful && response.body()?.success == true) {
            SharedPreferences.token = response.body()?.result?.accessToken
            SharedPreferences.memberId = response.body()?.result?.memberId
            // Success is already known to be true here, so the flag stored is true.
            SharedPreferences.isLoggedIn = response.body()?.success
            SRMManager.loadLoginData()
            refreshFirebaseToken()
            // Both results go to empty handlers, so the Success below does not depend on them.
            UserProfilingManager.getProfilingData(MemberLoginProfilingCallback)
            HandsFreeManager.getToken(MemberLoginTokenCallback)
            callback(Outcome.Success())
        } else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
