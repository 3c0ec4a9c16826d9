/*
 * Books an amenity slot by sending a BookAmenityRequest through the AscentisApi service, which is
 * created from CMSManager's client, and reports the result through the outcome callback. On
 * success it starts a CMSGetAmenitiesHistoryAPI refresh for the same mall and reports Success
 * without waiting for that refresh. Error responses are parsed by parseProdigiousError into a
 * title and detail. Transport failures are logged to SnapshotManager with the request body and
 * reported with the title "Error".
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.amenities

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.BookAmenityRequest
import com.melviren.sunwaymalls.models.BookAmenityResponse
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.time.OffsetDateTime

object CMSBookAmenityAPI {

    private val apiName = this::class.java.simpleName

    fun request(
        mallCode: String,
        itemCode: String,
        bookingDateTime: OffsetDateTime,
        outcome: (Outcome) -> Unit,
    ): Unit {

        // The same body object is passed to error parsing and written into the failure log.
        val body = BookAmenityRequest(
            itemCode = itemCode,
            bookingTime = bookingDateTime,
            mallCode = mallCode,
        )

        CMSManager.client.createService(AscentisApi::class.java)
            .bookAmenity(body).enqueue(object : Callback<BookAmenityResponse> {

            override fun onResponse(
                call: Call<BookAmenityResponse>,
                response: Response<BookAmenityResponse>,
            ) {
                when {
                    response.isSuccessful -> {
                        // The refresh is started without waiting for it, so the caller gets
                        // Success before the history has reloaded, even if the reload later fails.
                        CMSGetAmenitiesHistoryAPI.request(mallCode = mallCode) {
                            // The history refresh result is ignored
                        }
                        outcome(Outcome.Success())
                    }
                    else -> {
                        val e = with(CMSManager) { response.parseProdigiousError(apiName, body) }
                        outcome(Outcome.Failure(title = e.errorTitle, message = e.errorDetail))
                    }
                }
            }
            override fun onFailure(call: Call<BookAmenityResponse>, t: Throwable) {
                val endPoint = "${call.request().method} ${call.request().url}"
                // Falls back to toString() when the throwable has no localized message, so both
                // the log entry and the Failure message always carry some text.
                val localizedMessage = t.localizedMessage ?: t.toString()
                SnapshotManager.logError(
                    apiName,
                    endPoint,
                    body.toString(),
                    "-",
                    localizedMessage,
                    "",
                    Repository.pushToken.value ?: "",
                )

                outcome(Outcome.Failure(title = "Error", message = localizedMessage))
            }
        })
    }
}
