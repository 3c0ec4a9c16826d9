/*
 * Stores the licence plates from a successful reply in SRMManager.apiData.licencePlates and
 * reports Success. Otherwise it reports Failure or the Outcome from SRMManager.handleAPIError.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.LicencePlateResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetLicencePlatesCallback(val callback: (Outcome) -> Unit) : Callback<LicencePlateResult> {

    override fun onFailure(call: Call<LicencePlateResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(call: Call<LicencePlateResult>, response: Response<LicencePlateResult>) {
        if (response.isSuccessful && response.body()?.success == true) {
            // A null result or plate list stores null, and unlike the voucher callbacks, saveData
            // is not called here.
            SRMManager.apiData.licencePlates = response.body()!!.result?.licencePlates
            callback(Outcome.Success())
        }
        else callback(SRMManager.handleAPIError(response))
    }

}
