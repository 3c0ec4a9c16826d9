/*
 * Fetches the amenity booking history through the CMS client, caches it in CRMManager's shared
 * apiData and reports the result through the outcome callback. The call is enqueued, so request
 * returns at once and outcome runs later from one of the two Retrofit callbacks. A successful
 * response stores and saves the history before Success is sent, while an unsuccessful status or a
 * transport failure produces a Failure with a title and detail.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.amenities

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.BookAmenityHistoryResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CMSGetAmenitiesHistoryAPI {
    private val apiName = javaClass.simpleName

    fun request(
        mallCode : String,
        outcome : (Outcome) -> Unit
    ) {
        // enqueue runs the call asynchronously, so nothing inside the callback object runs before
        // request returns.
        CMSManager.client.createService(AscentisApi::class.java).amenitiesBookingHistory().enqueue(
            object : Callback<BookAmenityHistoryResponse> {
                override fun onResponse(
                    call : Call<BookAmenityHistoryResponse>,
                    response : Response<BookAmenityHistoryResponse>
                ) {
                    if (response.isSuccessful) {
                        // A missing body or missing rentingHistory writes null, replacing any
                        // history cached earlier.
                        CRMManager.apiData.amenitiesHistory = response.body()?.rentingHistory
                        // Saving comes before the Success callback, so a caller that reacts to it
                        // finds the new history already stored.
                        CRMManager.saveData()
                        outcome.invoke(Outcome.Success())
                    }
                    else {
                        // parseProdigiousError is reached inside CMSManager's scope, with mallCode
                        // passed along as context text for the error.
                        val error = with(CMSManager) {
                            response.parseProdigiousError(apiName, "mallCode = $mallCode")
                        }
                        outcome.invoke(
                            Outcome.Failure(
                                error.errorTitle,
                                error.errorDetail
                            )
                        )
                    }
                }

                override fun onFailure(call : Call<BookAmenityHistoryResponse>, t : Throwable) {
                    // localizedMessage can be null, so the exception's toString serves as the
                    // message instead.
                    val error = t.localizedMessage ?: t.toString()
                    // The request line is built from the call's HTTP method and URL, and missing
                    // tokens are logged as empty strings.
                    SnapshotManager.logError(
                        apiName,
                        "${call.request().method} ${call.request().url}",
                        "mallCode = $mallCode",
                        "-",
                        error,
                        Repository.accessToken.value ?: "",
                        Repository.pushToken.value ?: ""
                    )
                    outcome.invoke(
                        Outcome.Failure(
                            "Error",
                            error
                        )
                    )
                }
            }
        )
    }
}
