/*
 * Builds an AddKidRequest from a child's details and posts it asynchronously through the CMS
 * client's Ascentis service. On a 2xx status the kids list returned by the server replaces
 * CRMManager.apiData.kiddies. That data is then saved, and only after that is Success reported, so
 * the callback sees the updated list. An error status is turned into a Failure by CMSManager's
 * parser, which also gets the request object. A transport failure is logged to SnapshotManager and
 * reported as a generic "Error" Failure.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AddKidRequest
import com.melviren.sunwaymalls.models.GenderEnum
import com.melviren.sunwaymalls.models.GetKidsResponse
import com.melviren.sunwaymalls.models.MembershipTierEnum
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

object CRMAddKidAPI {
    private val apiName = this.javaClass.simpleName

    fun request(
        name: String,
        dob: Date,
        gender: GenderEnum,
        membershipTier: MembershipTierEnum,
        outcome: (Outcome) -> Unit
    ) {
        // Request param
        val request =
            AddKidRequest(
                name = name,
                dob = dob.toOffsetDateTime()!!,
                gender = gender,
                membershipTier = membershipTier
            )

        CMSManager.client
            .createService(AscentisApi::class.java)
            .addKid(request)
            .enqueue(object : Callback<GetKidsResponse> {
                override fun onResponse(
                    call: Call<GetKidsResponse>,
                    response: Response<GetKidsResponse>
                ) {
                    if (response.isSuccessful) {
                        // The server's list replaces the stored one; if the body is null, the
                        // stored kiddies become null as well.
                        CRMManager.apiData.kiddies = response.body()?.kiddies
                        // Saving comes after the assignment so the saved copy holds the new list
                        // before outcome runs.
                        CRMManager.saveData()
                        outcome(Outcome.Success())
                    } else {
                        // Unlike the OTP call, which builds a masked string, the whole request
                        // object goes to the error parser as the params.
                        val genericError = with(CMSManager) { response.parseProdigiousError(apiName, request) }

                        outcome(
                            Outcome.Failure(
                                genericError.errorTitle,
                                genericError.errorDetail
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<GetKidsResponse>, t: Throwable) {
                    val endPoint = "${call.request().method} ${call.request().url}"
                    val statusCode = "-"
                    val response = t.localizedMessage ?: t.toString()

                    // Report the failed call
                    SnapshotManager.logError(
                        requestName = apiName,
                        requestUrl = endPoint,
                        requestParam = request.toString(),
                        responseCode = statusCode,
                        responseContent = response,
                        userToken = Repository.accessToken.value ?: "",
                        pushToken = Repository.pushToken.value ?: ""
                    )

                    // The throwable's message, or its toString(), becomes the failure detail under
                    // the fixed title "Error".
                    outcome(Outcome.Failure("Error", response))
                }
            })
    }
}
