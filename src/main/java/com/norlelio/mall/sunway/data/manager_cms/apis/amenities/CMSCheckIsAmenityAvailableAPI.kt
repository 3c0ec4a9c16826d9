/*
 * Asks the CMS service, without blocking, whether an amenity item can be booked at a mall on a
 * given date, and reports the result through the outcome callback. The request body is built once
 * and shared by both callback paths. An HTTP error status is turned into a failure title and
 * detail by CMSManager. A network or transport error is logged to SnapshotManager before a generic
 * failure is returned.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.amenities

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.IsAmenityAvailableRequest
import com.melviren.sunwaymalls.models.IsAmenityAvailableResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.time.OffsetDateTime

object CMSCheckIsAmenityAvailableAPI {
    private val apiName = this::class.java.simpleName

    /**
     * The call returns at once, and outcome runs later from whichever Retrofit callback fires.
     */
    fun request(mallCode: String, itemCode: String, bookingDate: OffsetDateTime, outcome: (Outcome) -> Unit) {
        val body = IsAmenityAvailableRequest(mallCode = mallCode, itemCode = itemCode, bookingDate = bookingDate)

        CMSManager.client
                .createService(AscentisApi::class.java)
                .isAmenityAvailable(body)
                .enqueue(object : Callback<IsAmenityAvailableResponse> {
                    override fun onResponse(call: Call<IsAmenityAvailableResponse>, response: Response<IsAmenityAvailableResponse>) {
                        // Success depends on the HTTP status alone: the response body is never
                        // read, so its content cannot change the outcome.
                        if (response.isSuccessful) {
                            outcome(Outcome.Success())
                        } else {
                            // with(CMSManager) brings the parseProdigiousError extension into
                            // scope, and the request body is passed to it for context.
                            val err = with(CMSManager) { response.parseProdigiousError(apiName, body) }
                            outcome(Outcome.Failure(err.errorTitle, err.errorDetail))
                        }
                    }

                    override fun onFailure(call: Call<IsAmenityAvailableResponse>, t: Throwable) {
                        // localizedMessage may be null, so toString is used as the fallback.
                        val message = t.localizedMessage ?: t.toString()
                        // Missing access or push tokens are logged as empty strings.
                        SnapshotManager.logError(apiName, "${call.request().method} ${call.request().url}", "$body", "-", message, Repository.accessToken.value ?: "", Repository.pushToken.value
                                ?: "")
                        outcome(Outcome.Failure("Error", message))
                    }
                })
    }
}
