/*
 * Declares the Retrofit endpoints to upload a receipt as a multipart form along with member
 * details, and to read receipt history by member_id.
 */
package com.melviren.sunwaymalls.apis

import com.melviren.sunwaymalls.models.Receipt
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ReceiptApi {
    @Multipart
    @POST("api/v1/receipt/submit/")
    fun submitReceipt(@Part("member_id") memberId: String, @Part("member_card_number") memberCardNumber: String, @Part("push_token") pushToken: String, @Part receipt: MultipartBody.Part): Call<List<Receipt>>

    @GET("api/v1/receipt/history/")
    fun getReceiptHistory(@Query("member_id") memberId: String): Call<List<Receipt>>
}
