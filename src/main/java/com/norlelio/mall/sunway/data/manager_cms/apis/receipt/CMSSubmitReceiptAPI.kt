/*
 * Uploads a receipt image as a multipart part named receipt, sending the member id, card number
 * and push token from Repository, and reports the result through outcome. The call is enqueued, so
 * outcome runs later from Retrofit's callback, after request has returned. On success the returned
 * list replaces CMSManager's cached receipt history, which is saved, and the first receipt is
 * passed on. On an HTTP error the error body is parsed into a title and detail. On a transport
 * failure the request is logged to SnapshotManager before a generic failure is reported.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.receipt

import com.melviren.sunwaymalls.apis.ReceiptApi
import com.melviren.sunwaymalls.models.Receipt
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal object CMSSubmitReceiptAPI {

    private val apiName = this::class.java.simpleName

    fun request(receiptFile: ByteArray, outcome: (Outcome, Receipt?) -> Unit) {
        // A missing member id, push token or card number falls back to an empty string, so the
        // request is still sent.
        val memberId = Repository.memberId.value ?: ""
        val pushToken = Repository.pushToken.value ?: ""
        val profile = Repository.profile.value
        val cardNumber = profile?.cardNo ?: ""
        val img = MultipartBody.Part.createFormData("receipt", "receipt.jpg", receiptFile.toRequestBody("image/*".toMediaType()))

        val service = CMSManager.client.createService(ReceiptApi::class.java)
        service.submitReceipt(memberId, cardNumber, pushToken, img).enqueue(object : Callback<List<Receipt>> {

            override fun onResponse(call: Call<List<Receipt>>, response: Response<List<Receipt>>) {
                if (response.isSuccessful) {
                    // The cached history is overwritten even when the body is null, and saveData
                    // is called before outcome is invoked.
                    CMSManager.apiData.receiptHistory = response.body()
                    CMSManager.saveData()

                    // An empty list yields a success with a null receipt.
                    outcome(Outcome.Success(), response.body()?.firstOrNull())

                } else {
                    val errRsp = with(CMSManager) { response.parseProdigiousError(apiName) }
                    outcome(Outcome.Failure(errRsp.errorTitle, errRsp.errorDetail), null)
                }
            }

            override fun onFailure(call: Call<List<Receipt>>, t: Throwable) {
                val params = "memberId = $memberId, pushToken = $pushToken, receipt = $receiptFile"
                val method = call.request().method
                val url = call.request().url.toString()
                val message = t.localizedMessage ?: t.toString()
                // The access token and push token are read again here, at failure time, so they
                // may differ from the values that were sent.
                SnapshotManager.logError(apiName, "$method $url", params, "-", message, Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")
                outcome(Outcome.Failure("Error", message), null)
            }
        })
    }

}
