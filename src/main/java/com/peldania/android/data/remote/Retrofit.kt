/*
 * A Hilt module in the singleton component that assembles the network stack. It builds an OkHttp
 * client with timeouts and the Header interceptor, binds it to the base URL with Gson conversion,
 * and turns ApiInterface into a working implementation. The provider methods carry no scope
 * annotation, so Hilt runs them again for each injection.
 */
package com.peldania.android.data.remote

import android.util.Log

import com.peldania.android.utils.Header

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object Retrofit {

    /**
     * Returns the builder unbuilt so more settings can still be added; the try expression yields
     * it, or null after logging whatever its setup threw.
     */
    fun createHttpClient(): OkHttpClient.Builder? {
        var builder: OkHttpClient.Builder?
        builder = try {
            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.BODY


            builder = OkHttpClient.Builder()

            // Connecting may take up to three minutes, while each read or write gap is limited to
            // sixty seconds.
            builder.connectTimeout(3, TimeUnit.MINUTES)
            builder.writeTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            // Header reads the token on each request, so a client built before login sends it
            // once one is stored.
            builder.addInterceptor(Header())

            builder
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            null
        }
        return builder
    }

    /**
     * The API base URL: the system property "peldania.api.url" when set, else the app's own.
     */
    fun baseUrl(): String = System.getProperty("peldania.api.url") ?: "https://api.marketplace.example/api/"

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    @Provides
    fun provideOkHttpClient(): OkHttpClient = createHttpClient()!!.build()

    @Provides
    fun provideRetrofit(client: OkHttpClient): retrofit2.Retrofit = retrofit2.Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    fun provideAuthApiService(retrofit: retrofit2.Retrofit): ApiInterface = retrofit.create(ApiInterface::class.java)
}
