/*
 * Turns the Retrofit result of a LeoCub update into an Outcome for the given lambda, logging
 * network failures as Failure.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.BasicResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateLeoCubCallback(private val callback: (Outcome) -> Unit) : Callback<BasicResult> {

    override fun onFailure(call: Call<BasicResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<BasicResult>, response: Response<BasicResult>) {
        // A 2xx status alone is not enough: the BasicResult body must report success true, so a
        // null body or a false flag goes to handleAPIError.
        if (response.isSuccessful && response.body()?.success == true) {
            callback(Outcome.Success())
        } else {
            callback(SRMManager.handleAPIError(response))
        }
    }

}
