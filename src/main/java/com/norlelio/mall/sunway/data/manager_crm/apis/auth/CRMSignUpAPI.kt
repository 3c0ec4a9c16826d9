/*
 * Sends a member sign-up request asynchronously through a Retrofit service built from the CMS
 * client, and reports the result through the outcome callback. On a successful response it stores
 * the returned access token and member id, marks the user logged in, reloads login data, logs the
 * login and refreshes the Firebase token. It reports success only from inside the profile
 * request's callback. On an HTTP error it turns the error body into a GenericError, writes a
 * snapshot log entry unless the body reads "Canceled", and reports Failure. A transport failure is
 * logged and reported as Failure with the throwable's message.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.auth

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisSignUpRequest
import com.melviren.sunwaymalls.models.AscentisSignUpResponse
import com.melviren.sunwaymalls.models.GenericAPIException
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.SharedPreferences
import com.norlelio.mall.sunway.data.manager_cms.CMSDataManager
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetProfileAPI
import com.norlelio.mall.sunway.utils.logError
import com.norlelio.mall.sunway.utils.refreshFirebaseToken
import com.norlelio.mall.sunway.utils.toOffsetDateTime
import com.norlelio.snapshot.SnapshotManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

object CRMSignUpAPI {
  /**
   * Simple name of this object, passed as the API name in every snapshot error entry.
   */
  private val apiName = this::class.java.simpleName
  fun request(
    username: String,
    password: String,
    mobileNo: String,
    dob: Date,
    email: String,
    name: String,
    gender: String,
    signupLocationCode: String,
    interestGroup: List<String>,
    isTourist: Boolean,
    nationality: String?,
    outcome: (Outcome) -> Unit
  ) {
    // The `!!` throws before anything is sent if the birth date cannot be converted to an offset
    // date-time.
    val body = AscentisSignUpRequest(
      username,
      password,
      mobileNo,
      dob.toOffsetDateTime()!!,
      email,
      name,
      gender,
      signupLocationCode,
      interestGroup,
      isTourist,
      nationality,
    )
    // The request as written to the snapshot log, with the password masked
    val loggedBody = AscentisSignUpRequest(
      username,
      "********",
      mobileNo,
      body.dob,
      email,
      name,
      gender,
      signupLocationCode,
      interestGroup,
      isTourist,
      nationality,
    ).toString()
    // A new service instance is created from the shared CMS client on every call.
    val ac: AscentisApi = CMSManager.client.createService(AscentisApi::class.java)
    val call = ac.signup(body)
    call.enqueue(object : Callback<AscentisSignUpResponse> {
      @OptIn(ExperimentalStdlibApi::class)
      override fun onResponse(
        call: Call<AscentisSignUpResponse>,
        response: Response<AscentisSignUpResponse>
      ) {
        // A 2xx status takes this branch even when the body is null, so the stored token and
        // member id can be null while isLoggedIn still becomes true.
        if (response.isSuccessful) {
          SharedPreferences.apply {
            accessToken = response.body()?.accessToken
            memberId = response.body()?.memberId
            isLoggedIn = true
          }
          // Runs after the token and member id are written, so it sees the values from this
          // response.
          CRMManager.loadLoginData()
          // A null token becomes the text "null" through toString().
          SnapshotManager.logLogin(
            response.body()?.accessToken.toString(),
            Repository.pushToken.value.toString(),
            username,
          )
          refreshFirebaseToken()
          // Success is reported whatever the profile request passes to its callback.
          CRMGetProfileAPI.request { outcome(Outcome.Success()) }
        } else {
          val responseCode = response.code()
          val httpMethod = response.raw().request.method
          val url = response.raw().request.url.toString()
          val errorBody = response.errorBody()
          // For example, a 400 with an empty body gives the title from response.message() and the
          // detail "[400]", while parseable JSON gives the server's own title, detail and code.
          val errorResponse = if (errorBody == null) {
            CMSDataManager.GenericError(
              "Error",
              "Unknown error: missing ErrorResponse.",
              "__MISSING_ERROR_RESPONSE",
            )
          } else {
            // OkHttp lets a response body be read only once, so the text is kept in errorString
            // and reused below.
            val errorString = response.errorBody()?.string()
            try {
              // A cancelled request is not reported to the snapshot log
              if (errorString != "Canceled") {
                SnapshotManager.logError(
                  apiName,
                  "$httpMethod $url",
                  loggedBody,
                  responseCode.toString(),
                  errorString.toString(),
                  Repository.accessToken.value ?: "",
                  Repository.pushToken.value ?: ""
                )
              }
              if (errorString.isNullOrEmpty()) {
                CMSDataManager.GenericError(
                  response.message(),
                  "[$responseCode]",
                  "__MISSING_ERROR_RESPONSE",
                )
              } else {
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                // Malformed JSON throws and goes to the catch block, while a literal JSON null
                // returns null and uses the raw text as detail.
                val apiError = moshi.adapter<GenericAPIException>().fromJson(errorString)
                if (apiError == null) {
                  CMSDataManager.GenericError(
                    "Error",
                    errorString,
                    "__MISSING_ERROR_RESPONSE",
                  )
                } else {
                  CMSDataManager.GenericError(apiError.title, apiError.detail, apiError.errorCode)
                }
              }
            } catch (e: Throwable) {
              // Any parse exception lands here, and the detail falls back to the status and
              // message, such as "[500] Internal Server Error".
              e.logError("parseProdigiousError")
              if (errorString != "Canceled") {
                SnapshotManager.logError(
                  apiName,
                  "$httpMethod $url",
                  loggedBody,
                  responseCode.toString(),
                  errorString.toString(),
                  Repository.accessToken.value ?: "",
                  Repository.pushToken.value ?: ""
                )
              }
              CMSDataManager.GenericError(
                "Error",
                "[$responseCode] ${response.message()}",
                "__MISSING_ERROR_RESPONSE",
              )
            }
          }
          // Only the title and detail reach the caller, and the error code is dropped.
          outcome(Outcome.Failure(errorResponse.errorTitle, errorResponse.errorDetail))
        }
      }

      // Called when no HTTP response was received, so the log records "-" in place of a status
      // code.
      override fun onFailure(call: Call<AscentisSignUpResponse>, throwable: Throwable) {
        val httpMethod = call.request().method
        val url = call.request().url.toString()
        // Falls back to toString() when the throwable has no localized message.
        val message = throwable.localizedMessage ?: throwable.toString()
        SnapshotManager.logError(
          apiName,
          "$httpMethod $url",
          loggedBody,
          "-",
          message,
          Repository.accessToken.value ?: "",
          Repository.pushToken.value ?: ""
        )
        outcome(Outcome.Failure("Error", message))
      }
    })
  }
}
