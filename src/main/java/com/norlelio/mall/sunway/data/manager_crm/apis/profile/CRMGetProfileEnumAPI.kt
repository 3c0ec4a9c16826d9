/*
 * Fetches one category of profile lookup values from the Ascentis API through the CMS client and
 * keeps the result in CRMManager.apiData. The call is asynchronous. On a successful status, the
 * list is written to the field matching the requested code, persisted with saveData, and reported
 * as Success. On an error status, CMSManager parses the response into a title and detail for a
 * Failure. On a transport failure, the request is logged to SnapshotManager and a generic "Error"
 * Failure is returned.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisGetProfileEnumsRequest
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMGetProfileEnumAPI {

    private val apiName = this::class.java.simpleName

    /**
     * The code decides which apiData field receives the list, and outcome is called from inside
     * the enqueued callback rather than before request returns.
     */
    fun request(code: CodeEnum, outcome: (Outcome) -> Unit) {

        val enumRequest = AscentisGetProfileEnumsRequest(code = code)

        CMSManager.client.createService(AscentisApi::class.java).getProfileEnums(enumRequest).enqueue(object: Callback<List<AscentisSystemCode>> {
            override fun onResponse(
                call: Call<List<AscentisSystemCode>>,
                response: Response<List<AscentisSystemCode>>
            ) {
                if (response.isSuccessful) {
                    // Any code outside the seven listed is still fetched, but its list is dropped,
                    // and saveData and Success still run.
                    when (code) {
                        // A successful response with a null body stores an empty list, replacing
                        // any earlier values for that category.
                        CodeEnum.RACE -> CRMManager.apiData.races = response.body() ?: listOf()
                        CodeEnum.GENDER -> CRMManager.apiData.genders = response.body() ?: listOf()
                        CodeEnum.INCOME_GROUP -> CRMManager.apiData.incomeGroups = response.body() ?: listOf()
                        CodeEnum.INTEREST_GROUP -> CRMManager.apiData.interestGroups = response.body() ?: listOf()
                        CodeEnum.MARITAL_STATUS -> CRMManager.apiData.maritalStatuses = response.body() ?: listOf()
                        CodeEnum.NATIONALITY -> CRMManager.apiData.nationality = response.body() ?: listOf()
                        CodeEnum.SALUTATION -> CRMManager.apiData.salutations = response.body() ?: listOf()
                        else -> {}
                    }
                    // Saving happens after the field is assigned, so the persisted data includes
                    // the new list.
                    CRMManager.saveData()
                    outcome(Outcome.Success())
                } else {
                    // The with block brings CMSManager's parseProdigiousError extension into
                    // scope, and the request's toString text is passed along for error reporting.
                    val error = with(CMSManager) { response.parseProdigiousError(apiName, enumRequest.toString()) }
                    outcome(Outcome.Failure(
                        title = error.errorTitle,
                        message = error.errorDetail
                    ))
                }
            }

            override fun onFailure(call: Call<List<AscentisSystemCode>>, t: Throwable) {
                // No HTTP response exists here, so the log records the method and URL joined by a
                // space, and the response code as "-".
                val method = call.request().method
                val url = call.request().url.toString()
                // localizedMessage can be null, so the throwable's toString is used as the message
                // instead.
                val errorMessage = t.localizedMessage ?: t.toString()
                val logError = "$method $url"
                SnapshotManager.logError(
                    requestName = apiName,
                    requestUrl = logError,
                    requestParam = enumRequest.toString(),
                    responseCode = "-",
                    responseContent = errorMessage,
                    userToken = Repository.accessToken.value ?: "",
                    pushToken = Repository.pushToken.value ?: ""
                )
                outcome(Outcome.Failure(title = "Error", message = errorMessage))
            }
        })
    }
}
