/*
 * Sends a promo-code redemption to the Ascentis service through a Retrofit client from CMSManager
 * and reports the result to a callback. The request call enqueues the call and returns at once, so
 * the outcome lambda runs later from either onResponse or onFailure. Error responses are turned
 * into a Failure by CMSManager's error parser. Transport failures are first logged to
 * SnapshotManager with the current access and push tokens, then reported as a generic Failure.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.rewards

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisRedeemPromoCodeRequest
import com.melviren.sunwaymalls.models.AscentisRedeemPromoCodeResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMRedeemPromoCodeAPI {

    /**
     * The simple name of this object's class, used as the label for both error parsing and error
     * logging.
     */
    private val apiName = this::class.java.simpleName
    fun request(promoCode: String, outcome: (outcome: Outcome) -> Unit) {
        val request = AscentisRedeemPromoCodeRequest(promoCode)
        CMSManager.client.createService(AscentisApi::class.java)
            .redeemPromoCode(request)
            .enqueue(object :
                Callback<AscentisRedeemPromoCodeResponse> {
                override fun onResponse(
                    call: Call<AscentisRedeemPromoCodeResponse>,
                    response: Response<AscentisRedeemPromoCodeResponse>
                ) {
                    // Any 2xx status counts as success, and the body is never read, so Success
                    // carries nothing from the server.
                    if (response.isSuccessful) {
                        val resp = Outcome.Success()
                        outcome(resp)
                    } else {
                        val error = with(CMSManager) { response.parseProdigiousError(apiName, request) }
                        outcome(Outcome.Failure(error.errorTitle, error.errorDetail))
                    }
                }

                override fun onFailure(call: Call<AscentisRedeemPromoCodeResponse>, t: Throwable) {
                    // Builds a label of the HTTP method followed by the URL, taken from the
                    // original call.
                    val urlString = "${call.request().method} ${call.request().url}"
                    // localizedMessage can be null, so the exception's toString is used instead.
                    val localizedMessage = t.localizedMessage ?: t.toString()

                    SnapshotManager.logError(
                        apiName,
                        urlString,
                        request.toString(),
                        "-",
                        localizedMessage,
                        (Repository.accessToken.value) ?: "",
                        (Repository.pushToken.value) ?: "",
                    )

                    outcome(
                        Outcome.Failure("Error", localizedMessage)
                    )
                }

            })

    }

}
