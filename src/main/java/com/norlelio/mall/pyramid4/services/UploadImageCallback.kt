/*
 * Reports an image upload as a file name plus Outcome, where the name is given only on success and
 * is null after a network failure or any error response.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.ImageUploadResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadImageCallback(private val callback: (String?, Outcome) -> Unit) : Callback<ImageUploadResult> {

    override fun onFailure(call: Call<ImageUploadResult>, t: Throwable) {
        logOnFailure(t)
        callback(null, Outcome.Failure())
    }

    override fun onResponse(call: Call<ImageUploadResult>, response: Response<ImageUploadResult>) {
        // Success needs a 2xx status and a body whose success is true.
        if (response.isSuccessful && response.body()?.success == true) {
            // The file name can still be null here if the body has no result or fileName.
            callback(response.body()?.result?.fileName, Outcome.Success())
        } else {
            callback(null, SRMManager.handleAPIError(response))
        }
    }
}
