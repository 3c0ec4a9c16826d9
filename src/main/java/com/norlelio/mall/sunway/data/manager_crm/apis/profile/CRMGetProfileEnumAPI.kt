package com.norlelio.mall.sunway.data.manager_crm.apis.profile

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisGetProfileEnumsRequest
import com.melviren.sunwaymalls.models.CodeEnum
import com.melviren.sunwaymalls.models.GenderResult
import com.melviren.sunwaymalls.models.IncomeGroupResult
import com.melviren.sunwaymalls.models.InterestGroupResult
import com.melviren.sunwaymalls.models.MaritalStatusResult
import com.melviren.sunwaymalls.models.NationalityResult
import com.melviren.sunwaymalls.models.RaceResult
import com.melviren.sunwaymalls.models.SalutationResult
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMGetProfileEnumAPI {

    /**
     * Simple class name of this object, used to tag the logs and parsed errors from this call.
     */
    private val apiName = this::class.java.simpleName

    /**
     * Fetches one profile option list for code and stores it in CRMManager.apiData. Outcome is
     * called exactly once, with Success or Failure, from the Retrofit callback.
     */
    fun request(code: CodeEnum, outcome: (Outcome) -> Unit) {

        val enumRequest = AscentisGetProfileEnumsRequest(code = code)

        CMSManager.client.createService(AscentisApi::class.java).getProfileEnums(enumRequest).enqueue(object: Callback<Any> {
            override fun onResponse(
                call: Call<Any?>,
                response: Response<Any>
            ) {
                // Only successful responses change apiData. Any other status goes to the error
                // parser and leaves stored data untouched.
                if (response.isSuccessful) {
                    // Each code writes its own field. A null body stores an empty list, so the
                    // field is not left null after success. Codes not listed here store nothing
                    // but still save and report Success.
                    when (code) {
                        CodeEnum.RACE -> CRMManager.apiData.races = response.body() as List<RaceResult>? ?: listOf()
                        CodeEnum.GENDER -> CRMManager.apiData.genders = response.body() as List<GenderResult>? ?: listOf()
                        CodeEnum.INCOME_GROUP -> CRMManager.apiData.incomeGroups = response.body() as List<IncomeGroupResult>? ?: listOf()
                        CodeEnum.INTEREST_GROUP -> CRMManager.apiData.interestGroups = response.body() as List<InterestGroupResult>? ?: listOf()
                        CodeEnum.MARITAL_STATUS -> CRMManager.apiData.maritalStatuses = response.body() as List<MaritalStatusResult>? ?: listOf()
                        CodeEnum.NATIONALITY -> CRMManager.apiData.nationality = response.body() as List<NationalityResult>? ?: listOf()
                        CodeEnum.SALUTATION -> CRMManager.apiData.salutations = response.body() as List<SalutationResult>? ?: listOf()
                        else -> {}
                    }
                    // Saved before outcome fires, so callers reacting to Success see persisted
                    // data.
                    CRMManager.saveData()
                    outcome(Outcome.Success())
                } else {
                    val error = CMSManager.parseProdigiousError(
                        statusCode = response.code(),
                        method = response.raw().request.method, // getting useful debug data
                        urlString = response.raw().request.url.toString(), // getting useful debug data
                        errorBody = response.errorBody(), // get the error body
                        response = response,
                        request = enumRequest.toString(), // getting useful debug data
                        apiName = apiName // logging source identification log
                    )
                    outcome(Outcome.Failure(
                        htmlTitle = error.errorTitle,
                        errorInfo = error.errorDetail
                    ))
                }
            }

            // Reached when no HTTP response exists (network or conversion failure), so "-" is
            // logged as the response code.
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                val method = call.request().method
                val url = call.request().url.toString()
                val errorMessage = t.localizedMessage as String
                val logError = "$method $url"
                SnapshotManager.logError(
                    screen = apiName,
                    request = logError,
                    parameters = enumRequest.toString(),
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
