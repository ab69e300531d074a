package com.peldania.android.data.remote

import android.util.Log

import com.peldania.android.ApplicationClass
import com.peldania.android.utils.Global
import com.peldania.android.utils.Header

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@InstallIn(SingletonComponent::class)
@Module
object Retrofit {

    /**
     * Returns null if building throws; the exception is only logged, so callers must handle null.
     */
    fun createHttpClient(): OkHttpClient.Builder? {
        var builder: OkHttpClient.Builder?
        builder = try {
            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.BODY


            val loadingDialog = Global.loadingDialog
            builder = OkHttpClient.Builder()

            // Connecting may wait up to 3 minutes, while each write and read waits 60 seconds.
            builder.connectTimeout(3, TimeUnit.MINUTES)
            builder.writeTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            // Header is added only if loginCompleted is true when this runs; a client built before
            // login never gets it.
            if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                val token: String = ApplicationClass.tinyDB.getString("token").toString()
                builder.addInterceptor(Header())
            }

            builder
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            null
        }
        return builder
    }
}
