/*
 * Reports whether a request with an untyped body succeeded, judging only by the HTTP status.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetOtpCallback(val callback: (Outcome) -> Unit): Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // The body is never read, so a success flag in it, which the other callbacks check, has no
        // effect here.
        if (response.isSuccessful) callback(Outcome.Success())
        else callback(SRMManager.handleAPIError(response))
    }

}
