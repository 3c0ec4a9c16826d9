/*
 * Turns the Retrofit result of a password update into an Outcome for the given lambda, logging
 * network failures and reporting them as Failure.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdatePasswordCallback(private val callback: (Outcome) -> Unit) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // The body is ignored, so any 2xx status counts as Success, and every other status is
        // mapped by SRMManager.handleAPIError.
        if (response.isSuccessful) {
            callback(Outcome.Success())
        } else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
