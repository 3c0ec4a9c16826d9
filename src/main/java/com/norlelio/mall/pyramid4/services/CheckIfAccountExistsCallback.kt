/*
 * Maps an account-existence request's result to an Outcome; only the HTTP status decides, since
 * the Any-typed body is never read.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CheckIfAccountExistsCallback(private val callback: (Outcome) -> Unit):
    Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Errors before a response arrives become a plain Failure after logging.
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            callback(Outcome.Success())
        }
        else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
