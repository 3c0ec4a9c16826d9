/*
 * Handles the licence plate update response by reporting an Outcome to the given lambda, logging
 * network failures as Failure and mapping error responses through SRMManager.handleAPIError.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.LicencePlateResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateLicencePlatesCallback(private val callback: (Outcome) -> Unit) : Callback<LicencePlateResult> {

    override fun onFailure(call: Call<LicencePlateResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<LicencePlateResult>, response: Response<LicencePlateResult>) {
        // Success needs both a 2xx status and a body whose success is true.
        if (response.isSuccessful && response.body()?.success == true) {
            // The body is non-null here because the check above compared its success to true; a
            // missing result stores null plates.
            SRMManager.apiData.licencePlates = response.body()!!.result?.licencePlates
            callback(Outcome.Success())
        } else {
            callback(SRMManager.handleAPIError(response))
        }
    }

}
