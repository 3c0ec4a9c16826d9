package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisGetProfileResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMSignUpPalsAPI {

    private val apiName = this::class.java.simpleName

    /**
     * Signs the current user up and stores the returned profile. Outcome receives exactly one
     * Success or Failure.
     */
    fun request(outcome: (Outcome) -> Unit) {

        CMSManager.client.createService(AscentisApi::class.java)
            .signUpPals()
            .enqueue(object: Callback<AscentisGetProfileResponse> {
                override fun onResponse(
                    call: Call<AscentisGetProfileResponse?>,
                    response: Response<AscentisGetProfileResponse>
                ) {
                    if (response.isSuccessful) {
                        // A missing body stores null, replacing any earlier profile before it is
                        // saved.
                        CRMManager.apiData.profile = response.body()?.profile
                        CRMManager.saveData()
                        outcome(Outcome.Success())
                    } else {
                        // The call sends no request body, so the literal "null" is logged as the
                        // request.
                        val error = CMSManager.parseProdigiousError(
                            statusCode = response.code(),
                            method = response.raw().request.method, // getting useful debug data
                            urlString = response.raw().request.url.toString(), // getting useful debug data
                            errorBody = response.errorBody(), // get the error body
                            response = response,
                            request = "null", // getting useful debug data
                            apiName = apiName // logging source identification log
                        )
                        outcome(Outcome.Failure(
                            htmlTitle = error.errorTitle,
                            errorInfo = error.errorDetail
                        ))
                    }
                }

                override fun onFailure(
                    call: Call<AscentisGetProfileResponse?>,
                    t: Throwable
                ) {
                    // No status code exists here. The method and URL are logged as the request,
                    // with "-" as the code.
                    val method = call.request().method
                    val url = call.request().url.toString()
                    val errorMessage = t.localizedMessage as String
                    val logError = "$method $url"
                    SnapshotManager.logError(
                        screen = apiName,
                        request = logError,
                        parameters =  "null",
                        responseCode = "-",
                        errorInfo = errorMessage,
                        accessToken = Repository.accessToken.value ?: "",
                        pushToken = Repository.pushToken.value ?: ""
                    )
                    outcome(Outcome.Failure(htmlTitle = "Error", errorInfo = errorMessage))
                }
            })
    }
}
