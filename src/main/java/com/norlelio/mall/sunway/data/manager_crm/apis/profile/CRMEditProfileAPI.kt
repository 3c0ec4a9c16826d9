/*
 * Sends edited member profile fields to the AscentisApi service asynchronously and reports the
 * result through the outcome callback. The request method builds an AscentisEditProfileRequest and
 * enqueues it on a service created from CMSManager's client. On an HTTP success it stores the
 * returned profile in CRMManager.apiData and persists it before signalling Success. Non-success
 * responses become a Failure through CMSManager's error parser. Transport failures are logged to
 * SnapshotManager with the call, payload and current tokens, then reported as a Failure titled
 * "Error".
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisEditProfileRequest
import com.melviren.sunwaymalls.models.AscentisEditProfileResponse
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

object CRMEditProfileAPI {

    internal val apiName = CRMEditProfileAPI::class.java.simpleName

    fun request(
        salutation: String?,
        name: String?,
        preferredName: String?,
        email: String?,
        dob: Date?,
        gender: String?,
        race: String?,
        maritalStatus: String?,
        nric: String?,
        passport: String?,
        countryState: String?,
        incomeGroup: String?,
        outcome: (Outcome) -> Unit
    ) {

        // Some parameters change names here: countryState is sent as address3, incomeGroup as
        // incomeGroupCode and race as raceCode. dob goes through the toOffsetDateTime extension,
        // which is called on the nullable Date.
        val request = AscentisEditProfileRequest(
            salutation = salutation,
            name = name,
            nric = nric,
            passport = passport,
            email = email,
            dob = dob.toOffsetDateTime(),
            gender = gender,
            incomeGroupCode = incomeGroup,
            address3 = countryState,
            raceCode = race,
            maritalStatus = maritalStatus,
            preferredName = preferredName
        )
        CMSManager.client.createService(AscentisApi::class.java)
            .editProfile(request).enqueue(object : Callback<AscentisEditProfileResponse> {
                override fun onResponse(
                    call: Call<AscentisEditProfileResponse>,
                    response: Response<AscentisEditProfileResponse>
                ) {
                    if (response.isSuccessful) {
                        // A success with an empty body sets profile to null. Persisting only after
                        // the assignment means the saved data holds the new value.
                        CRMManager.apiData.profile = response.body()?.profile
                        CRMManager.saveData()

                        outcome(Outcome.Success())
                    } else {
                        // The request object is handed to the parser together with apiName, so
                        // error handling has the payload that caused the failure.
                        val e = with(CMSManager) { response.parseProdigiousError(apiName, request) }
                        outcome(Outcome.Failure(e.errorTitle, e.errorDetail))
                    }
                }

                override fun onFailure(call: Call<AscentisEditProfileResponse>, t: Throwable) {
                    // The logged parameters combine method and URL, for example "POST" followed by
                    // the full request URL, and the payload is the request's toString.
                    val snapshotParameters = "${call.request().method} ${call.request().url}"
                    val snapshotPayload = "$request"
                    val snapshotResponse = t.localizedMessage ?: t.toString()
                    SnapshotManager.logError(
                        apiName,
                        snapshotParameters,
                        snapshotPayload,
                        "-",
                        snapshotResponse,
                        "${Repository.accessToken.value ?: ""}",
                        "${Repository.pushToken.value ?: ""}"
                    )
                    // The detail is the throwable's localized message, falling back to toString
                    // when that message is null, and is the same text that was logged above.
                    outcome(Outcome.Failure("Error", snapshotResponse))
                }

            })
    }
}
