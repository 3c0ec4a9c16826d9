/*
 * Turns the exception from a failed Retrofit call into a message string. Before returning it, the
 * code logs the request method, URL, parameters and the current user and push tokens through
 * SnapshotManager, using a dash as the response code.
 */
package com.norlelio.mall.sunway.data

import com.norlelio.snapshot.SnapshotManager
import retrofit2.Call

fun <T : Any> Throwable.parseError(
    call: Call<T>,
    apiName: String = "",
    params: Any? = null
): String {
    val method = call.request().method
    val url = call.request().url.toString()
    // Falls back to the exception's description when localizedMessage is null.
    val localizedMessage = localizedMessage ?: toString()
    SnapshotManager.logError(
        requestName = apiName,
        requestUrl = "$method $url",
        requestParam = "$params",
        responseCode = "-",
        responseContent = localizedMessage,
        userToken = Repository.accessToken.value ?: "",
        pushToken = Repository.pushToken.value ?: ""
    )
    return localizedMessage
}
