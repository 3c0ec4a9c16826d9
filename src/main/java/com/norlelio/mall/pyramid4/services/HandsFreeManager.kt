/*
 * Wraps the hands-free HTTP API into callback calls that each report an Outcome. Every public
 * method enqueues its request asynchronously, logs transport failures and maps unsuccessful
 * responses through handleAPIError. getToken trades the stored app token for a hands-free token
 * kept in SharedPreferences. getToken_ then prefixes that token with "Token " for the
 * Authorization header of later calls, so getToken must succeed before those calls can
 * authenticate. getOrders also writes its results into DataRepository.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.BuildConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.google.gson.Gson
import com.norlelio.mall.pyramid4.models.Order
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.TokenResult
import com.norlelio.mall.pyramid4.utils.logOnFailure
import com.norlelio.mall.pyramid4.utils.resizeImage
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.Date

object HandsFreeManager {
    /**
     * nullSafe lets a null date field decode as null instead of failing, and the Kotlin factory
     * maps JSON onto the model classes by reflection.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
    /**
     * The endpoint paths declared in HandsFreeService are resolved against this build-configured
     * base URL.
     */
    private var manager = Retrofit.Builder()
        .baseUrl(BuildConfig.HANDS_FREE_URL)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(HandsFreeService::class.java)

    /**
     * Read on every call, so a token just stored by getToken is used at once; with none stored,
     * the header becomes "Token null".
     */
    private fun getToken_():String { return "Token ${SharedPreferences.handsFreeToken}" }
    /**
     * Calling toString on a null value yields the text "null", which is then sent as the push
     * token.
     */
    private fun getPushToken_():String { return DataRepository.pushToken.value.toString() }
    /**
     * With no member loaded, the safe call yields null and the phone field is sent as "null".
     */
    private fun getMobileNo_():String { return DataRepository.member.value?.mobileNo.toString() }

    fun ping(callback: (Outcome) -> Unit) {
        manager.ping().enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                logOnFailure(t)
                callback(Outcome.Failure(t.localizedMessage))
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) callback(Outcome.Success())
                else callback(handleAPIError(response))
            }
        })
    }

    fun getToken(callback: (Outcome) -> Unit) {
        // SharedPreferences.token must be set here, or the !! throws before any request is made.
        manager.getToken(HandsFreeService.GetToken(SharedPreferences.token!!,uat = false)).enqueue(object : Callback<TokenResult> {
            override fun onFailure(call: Call<TokenResult>, t: Throwable) {
                logOnFailure(t)
                callback(Outcome.Failure(t.localizedMessage))
            }

            override fun onResponse(call: Call<TokenResult>, response: Response<TokenResult>) {
                if (response.isSuccessful) {
                    // A successful reply without a body stores null as the hands-free token.
                    SharedPreferences.handsFreeToken = response.body()?.token
                    callback(Outcome.Success())
                } else {
                    callback(handleAPIError(response))
                }
            }
        })
    }

    fun addPushToken(callback: (Outcome) -> Unit) {
        // The body's user_token carries the same "Token ..." text that goes in the header.
        val params = HandsFreeService.AddPushToken(getToken_(),getPushToken_())
        manager.addPushToken(getToken_(),params).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                logOnFailure(t)
                callback(Outcome.Failure(t.localizedMessage))
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) callback(Outcome.Success())
                else callback(handleAPIError(response))
            }
        })
    }

    fun getOrders(callback: (Outcome) -> Unit) {
        manager.getOrders(getToken_()).enqueue(object : Callback<List<Order>> {
            override fun onFailure(call: Call<List<Order>>, t: Throwable) {
                logOnFailure(t)
                callback(Outcome.Failure(t.localizedMessage))
            }

            override fun onResponse(call: Call<List<Order>>, response: Response<List<Order>>) {
                // A 2xx reply with no body also goes to handleAPIError; its errorBody is null, so
                // the result is "Unknown API Error: 200".
                if (response.isSuccessful && response.body() != null) {
                    // Place Results in orders
                    DataRepository.orders.value = response.body()!!.associateBy({it.id},{it})
                    callback(Outcome.Success())
                }
                else callback(handleAPIError(response))
            }
        })
    }

    fun createOrder(locationId:Int, items:List<String>, file:File, callback: (Outcome) -> Unit) {
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM).run {
            // Runs before the request body is created from the same file.
            resizeImage(file,800)
            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            addFormDataPart("receipt", file.name, requestFile)
            addFormDataPart("location_id",locationId.toString())
            addFormDataPart("push_token",getPushToken_())
            addFormDataPart("phone",getMobileNo_())
            // For example, items ["A1","B2"] become
            // [{"consignment_id":"A1"},{"consignment_id":"B2"}].
            addFormDataPart("items",Gson().toJson(items.map { mapOf("consignment_id" to it) }))
            build()
        }

        manager.createOrder(getToken_(),multipartBody).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                logOnFailure(t)
                callback(Outcome.Failure(t.localizedMessage))
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) callback(Outcome.Success())
                else callback(handleAPIError(response))
            }
        })
    }



    // Error Handling -----------------------------------------------------------------------

    private fun <T> handleAPIError(response: Response<T>): Outcome.Failure {
        return when (response.code()) {
            401 -> {
                // A 401 skips reading the error body and returns a fixed message.
                logOnFailure(Throwable("You are not currently logged in. ErrorCode: 401"))
                Outcome.Failure(message = "You are not currently logged in.",responseCode = 401)
            }
            else -> {
                // string() consumes the body, so it can be read only once.
                val errorBody = response.errorBody()?.string()
                logOnFailure(Throwable("handleAPIError: $errorBody"))
                parseError(errorBody, response.code())
            }
        }
    }

    /**
     * For example, {"message":"Bad location"} with code 400 gives Failure("Bad location", 400).
     */
    private fun parseError(json:String?,responseCode:Int): Outcome.Failure {
        return try {
            // A null body makes !! throw, and a missing "message" key makes getString throw; the
            // catch below handles both cases.
            val messageJson = JSONObject(json!!)
            Outcome.Failure(message = messageJson.getString("message"),responseCode = responseCode)
        } catch (e:Throwable) {
            Outcome.Failure(message = "Unknown API Error: $responseCode",responseCode = responseCode)
        }
    }
}
