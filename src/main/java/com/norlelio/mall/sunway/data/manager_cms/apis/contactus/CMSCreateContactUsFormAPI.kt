/*
 * Submits a contact-us form through the CMS client and reports the server's reply through the
 * outcome callback. request packs the six form fields into a ContactUsFormSubmitRequest, enqueues
 * it, and returns before any reply arrives. On success the response title and message go into
 * Success. An unsuccessful HTTP status is turned into a Failure through CMSManager's
 * parseProdigiousError. A transport failure is logged to SnapshotManager before a Failure titled
 * "Error" is sent, and each branch invokes outcome once.
 */
package com.norlelio.mall.sunway.data.manager_cms.apis.contactus

import com.melviren.sunwaymalls.apis.ContactusApi
import com.melviren.sunwaymalls.models.ContactUsForm
import com.melviren.sunwaymalls.models.ContactUsFormSubmitRequest
import com.melviren.sunwaymalls.models.SubjectEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CMSCreateContactUsFormAPI {
    private val apiName = javaClass.simpleName

    fun request(
        name : String,
        email : String,
        phone : String,
        message : String,
        subject : SubjectEnum,
        mall : String?,
        outcome : (Outcome) -> Unit
    ) {
        // The arguments are positional, so their order must follow the constructor's parameters;
        // mall may be null.
        val request = ContactUsFormSubmitRequest(
            name,
            email,
            phone,
            message,
            subject,
            mall
        )
        CMSManager.client.createService(ContactusApi::class.java).submitContactUsForm(request).enqueue(
            object : Callback<ContactUsForm> {
                override fun onResponse(
                    call : Call<ContactUsForm>,
                    response : Response<ContactUsForm>
                ) {
                    if (response.isSuccessful) {
                        // body() is read twice, and if it is null, both title and message reach
                        // Success as null.
                        outcome.invoke(Outcome.Success(response.body()?.title,
                            response.body()?.message))
                    }
                    else {
                        val error = with(CMSManager) {
                            // The whole request object, rather than a formatted string, is handed
                            // over as the error context.
                            response.parseProdigiousError(apiName, request)
                        }
                        outcome.invoke(
                            Outcome.Failure(
                                error.errorTitle,
                                error.errorDetail
                            )
                        )
                    }
                }

                override fun onFailure(call : Call<ContactUsForm>, t : Throwable) {
                    // Without a localized message the exception's toString is used, so the Failure
                    // detail is never null.
                    val error = t.localizedMessage ?: t.toString()
                    // The log records the request fields through toString, with "-" in the slot
                    // after them and empty strings for absent tokens.
                    SnapshotManager.logError(
                        apiName,
                        "${call.request().method} ${call.request().url}",
                        request.toString(),
                        "-",
                        error,
                        Repository.accessToken.value ?: "",
                        Repository.pushToken.value ?: ""
                    )
                    // The title is the fixed text "Error", while the detail carries the exception
                    // message.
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
