/*
 * Handles a profile response: the returned member replaces the shared member record, and its email
 * and SMS subscription flags are logged to analytics. The data is then saved, the caller gets
 * Success, and the analytics user ID is set. Errors report Failure or SRMManager.handleAPIError's
 * Outcome.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.analytics.Analytics
import com.norlelio.mall.pyramid4.analytics.AnalyticsAccount
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.ProfileResult
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This callback will fetch profile data and store in memory
internal class ProfileCallback(private val callback: (Outcome) -> Unit): Callback<ProfileResult> {

    override fun onFailure(call: Call<ProfileResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<ProfileResult>, response: Response<ProfileResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
            SRMManager.apiData.member = response.body()?.result

            // Analytics
            SRMManager.apiData.member?.let {
                AnalyticsAccount.logAccountEmailNotification(it.isSubscribedToEmail)
                AnalyticsAccount.logAccountSMSNotification(it.isSubscribedToSMS)
            }

            SRMManager.saveData()
            callback(Outcome.Success())
            // This runs after the caller's callback returns, so that callback runs before the user
            // ID is set.
            Analytics.setUserId()
        } else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
