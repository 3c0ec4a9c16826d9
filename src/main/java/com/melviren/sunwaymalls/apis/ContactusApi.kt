/*
 * Declares one endpoint that posts a contact-us form as the request body and returns a
 * ContactUsForm.
 */
package com.melviren.sunwaymalls.apis

import com.melviren.sunwaymalls.models.ContactUsForm
import com.melviren.sunwaymalls.models.ContactUsFormSubmitRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ContactusApi {
    @POST("api/v1/contactus/")
    fun submitContactUsForm(@Body contactUsFormSubmitRequest: ContactUsFormSubmitRequest): Call<ContactUsForm>
}
