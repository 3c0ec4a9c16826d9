/*
 * OkHttp interceptor that rebuilds each outgoing request and adds a bearer Authorization header
 * taken from Repository.accessToken when it holds a value.
 */
package com.norlelio.mall.sunway.data.manager_cms

import com.norlelio.mall.sunway.data.Repository
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        // With no token, the request proceeds without any Authorization header.
        if (Repository.accessToken.value != null) {
            request.header(
                "Authorization",
                "Bearer ${Repository.accessToken.value}"
            )
        }

        return chain.proceed(request.build())
    }
}
