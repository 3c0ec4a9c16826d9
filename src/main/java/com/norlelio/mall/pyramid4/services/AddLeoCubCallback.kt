/*
 * Reports an add request's result to the supplied function as one Outcome per completed call.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.BasicResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AddLeoCubCallback(private val callback: (Outcome) -> Unit):
    Callback<BasicResult>{
    override fun onFailure(call: Call<BasicResult>, t: Throwable) {
        // A transport error yields a bare Failure, without going through handleAPIError.
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<BasicResult>, response: Response<BasicResult>) {
        // A 2xx with a null body or a false success flag still goes to handleAPIError.
        if (response.isSuccessful && response.body()?.success == true) {
            callback(Outcome.Success())
        }
        else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}
