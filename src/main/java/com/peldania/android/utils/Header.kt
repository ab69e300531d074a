/*
 * Adds a JSON Accept header, an android platform header and, when a non-empty token is stored, a
 * bearer Authorization header to each outgoing request before passing it down the OkHttp chain.
 */
package com.peldania.android.utils

import com.peldania.android.ApplicationClass
import java.io.IOException
import okhttp3.Response
import okhttp3.Interceptor

class Header : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        var request = chain.request()

        val requestBuilder = request.newBuilder()
        // addHeader appends, so any header of the same name already on the request is kept
        // alongside this one.
        requestBuilder.addHeader("Accept", "application/json")

        val tokenManager = ApplicationClass.getTinyDB()
        if (tokenManager.getString("token") != "") {
            requestBuilder.addHeader("Authorization", "Bearer " + tokenManager.getString("token"))
        }
        requestBuilder.addHeader("platform", "android")
        request = requestBuilder.build()

        return chain.proceed(request)
    }
}
