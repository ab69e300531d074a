/*
 * Builds the Retrofit API service lazily on first access to api, with the base URL, HTTP client
 * and Gson converter from the shared helpers.
 */
package com.peldania.android.data.remote

import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    val api: ApiInterface by lazy {
        retrofit2.Retrofit.Builder()
            .baseUrl(Retrofit.baseUrl())
            .client(Retrofit.createHttpClient()!!.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }
}
