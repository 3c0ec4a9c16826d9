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
    // This cast throws if localizedMessage is null, before anything is logged.
    val localizedMessage = localizedMessage as String
    // Missing tokens are logged as empty strings.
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
