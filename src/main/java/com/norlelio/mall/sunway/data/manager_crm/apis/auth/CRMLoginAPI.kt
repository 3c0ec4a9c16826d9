/*
 * Logs a member in through the Ascentis login endpoint and reports the result once through the
 * Outcome callback. request enqueues the call asynchronously. On an HTTP success it stores the
 * session, logs the login to Snapshot, refreshes the Firebase token and starts the licence-plate
 * and profile fetches. HTTP error responses go through parserErrorResponse to build a title and
 * detail. Transport failures pass the throwable's message straight to Failure.
 */
package com.norlelio.mall.sunway.data.manager_crm.apis.auth

import com.melviren.sunwaymalls.apis.AscentisApi
import com.melviren.sunwaymalls.models.AscentisLoginRequest
import com.melviren.sunwaymalls.models.AscentisLoginResponse
import com.melviren.sunwaymalls.models.GenericAPIException
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.SharedPreferences
import com.norlelio.mall.sunway.data.manager_cms.CMSDataManager
import com.norlelio.mall.sunway.data.manager_cms.CMSManager
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetLicensePlateAPI
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetProfileAPI
import com.norlelio.mall.sunway.utils.logError
import com.norlelio.mall.sunway.utils.refreshFirebaseToken
import com.norlelio.snapshot.SnapshotManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CRMLoginAPI {
  private val apiName = this::class.java.simpleName

  fun request(username: String, password: String, outcome: (Outcome) -> Unit) {
    CMSManager.client.createService(AscentisApi::class.java).login(
        AscentisLoginRequest(
            username = username, password = password,
        ),
    ).enqueue(object : Callback<AscentisLoginResponse> {
      override fun onResponse(call: Call<AscentisLoginResponse>, response: Response<AscentisLoginResponse>) {
        if (response.isSuccessful) {
          // The body is read with safe calls, so a missing body stores null token and member id.
          SharedPreferences.accessToken = response.body()?.accessToken
          SharedPreferences.memberId = response.body()?.memberId
          SharedPreferences.isLoggedIn = true
          CRMManager.loadLoginData()
          val accessToken = response.body()?.accessToken
          SnapshotManager.logLogin(accessToken.toString(), Repository.pushToken.value.toString(), username)
          refreshFirebaseToken()
          // The licence-plate result is ignored, and the outcome does not wait for it.
          CRMGetLicensePlateAPI.request { }
          // Success is reported only after the profile request calls back, and its result is
          // ignored, so a failed profile fetch still yields Success.
          CRMGetProfileAPI.request { outcome(Outcome.Success()) }
        } else {
          // Only the username goes into the logged details; the password is never passed on.
          val genericError = parserErrorResponse(apiName, "username = $username",
              response.code(), response.raw().request.method, response.raw().request.url.toString(),
              response)
          outcome(Outcome.Failure(genericError.errorTitle, genericError.errorDetail))
        }
      }

      override fun onFailure(call: Call<AscentisLoginResponse>, t: Throwable) {
        // Falls back to toString when the throwable has no localized message.
        val localizedMessage = t.localizedMessage ?: t.toString()
        SnapshotManager.logError(apiName, "${call.request().method} ${call.request().url}", "username = $username", "-",
          localizedMessage, Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")
        outcome(Outcome.Failure("Error", localizedMessage))
      }
    })
  }

  // Turns a failed response's error body into a GenericError, reporting it to Snapshot unless the call was cancelled.
  @OptIn(ExperimentalStdlibApi::class)
  private fun parserErrorResponse(
      apiName: String, details: String, code: Int, method: String, url: String, response: Response<*>,
  ): CMSDataManager.GenericError {
    // A null error body returns early, so nothing is reported to Snapshot in that case.
    val body = response.errorBody()
        ?: return CMSDataManager.GenericError("Error", "Unknown error: missing ErrorResponse.",
            "__MISSING_ERROR_RESPONSE")
    // string() reads the whole body; errorString is used from here on.
    val errorString = response.errorBody()?.string()
    try {
      // The comparison is exact, so only a body of exactly "Canceled" skips the report.
      if (errorString != "Canceled") {
        SnapshotManager.logError(apiName, "$method $url", details, code.toString(), errorString.toString(),
          Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")
      }
      // An empty body gives the HTTP message as title and the code as detail, for example "[401]".
      if (errorString.isNullOrEmpty()) {
        return CMSDataManager.GenericError(response.message(), "[$code]", "__MISSING_ERROR_RESPONSE")
      }
      val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
      val jsonAdapter = moshi.adapter<GenericAPIException>()
      // If the JSON is the literal null, fromJson returns null and the raw body text becomes the
      // detail.
      val error = jsonAdapter.fromJson(errorString)
          ?: return CMSDataManager.GenericError("Error", errorString, "__MISSING_ERROR_RESPONSE")
      return CMSDataManager.GenericError(error.title, error.detail, error.errorCode)
    } catch (e: Throwable) {
      e.logError("parseProdigiousError")
      if (errorString != "Canceled") {
        SnapshotManager.logError(apiName, "$method $url", details, code.toString(), errorString.toString(),
          Repository.accessToken.value ?: "", Repository.pushToken.value ?: "")
      }
      return CMSDataManager.GenericError("Error", "[$code] ${response.message()}", "__MISSING_ERROR_RESPONSE")
    }
  }
}
