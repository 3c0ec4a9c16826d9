/*
 * Sends an update for one child, identified by card number, to the Ascentis service through an
 * asynchronous Retrofit call, then reports the result through the caller's outcome callback. The
 * caller's fields are mapped into an UpdateKidRequest before enqueueing. A successful status
 * replaces CRMManager's cached kiddies list with the list in the response and calls saveData. An
 * error status is parsed into a Failure. A transport failure is logged to SnapshotManager before
 * its Failure is delivered.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.GenderEnum
import com.melviren.sunwaymalls.models.GetKidsResponse
import com.melviren.sunwaymalls.models.MembershipTierEnum
import com.melviren.sunwaymalls.models.UpdateKidRequest
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.mall.sunway.utils.toOffsetDateTime
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

object CRMUpdateKidAPI {

    //region Constants
    private val apiName = this::class.java.simpleName
    //endregion

    //region API
    fun request(
        cardNo: String,
        name: String,
        dob: Date,
        gender: GenderEnum,
        membershipTier: MembershipTierEnum,
        outcome: (Outcome) -> Unit
    ) {

        // name is sent as printedName, and the Date is converted through toOffsetDateTime. The
        // request is captured by both callbacks for error reporting.
        val request = UpdateKidRequest(
            cardNo = cardNo,
            membershipTier = membershipTier,
            printedName = name,
            dob = dob.toOffsetDateTime(),
            gender = gender
        )

        CMSManager.client
            .createService(AscentisApi::class.java)
            .updateKid(request)
            .enqueue(object : Callback<GetKidsResponse> {

                override fun onResponse(
                    call: Call<GetKidsResponse>,
                    response: Response<GetKidsResponse>
                ) {
                    when (response.isSuccessful) {
                        true -> {
                            // The whole cached kiddies list is overwritten rather than merged; an
                            // empty response body sets it to null while still reporting Success.
                            CRMManager.apiData.kiddies = response.body()?.kiddies
                            CRMManager.saveData()
                            outcome(Outcome.Success())
                        }
                        else -> {

                            // The error is parsed through the CMSManager-scoped extension, which
                            // receives the api name and request text. Its title and detail are
                            // passed on unchanged.
                            val error = with(CMSManager) { response.parseProdigiousError(apiName, request.toString()) }
                            outcome(
                                Outcome.Failure(
                                    title = error.errorTitle,
                                    message = error.errorDetail,
                                )
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<GetKidsResponse>, t: Throwable) {
                    // The exception's toString is used when localizedMessage is null, so the log
                    // and the Failure always carry some text.
                    val localizedMessage = t.localizedMessage ?: t.toString()
                    // "-" stands in for the HTTP code, since no response was received. Unset
                    // access or push tokens are logged as empty strings.
                    SnapshotManager.logError(
                        requestName = apiName,
                        requestUrl = "${call.request().method} ${call.request().url}",
                        requestParam = request.toString(),
                        responseCode = "-",
                        responseContent = localizedMessage,
                        userToken = Repository.accessToken.value ?: "",
                        pushToken = Repository.pushToken.value ?: ""
                    )
                    // The Failure uses the fixed title "Error" with the exception text, unlike the
                    // error-status branch, which uses the server's title.
                    outcome(
                        Outcome.Failure(
                            title = "Error",
                            message = localizedMessage
                        )
                    )
                }
            })
    }
    //endregion
}
