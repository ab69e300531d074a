/*
 * Application entry point that sets up process-wide state at startup: a TinyDB store, Coil with
 * SVG decoding, Firebase, a socket repository when login has completed, and the app font in place
 * of the monospace typeface. The companion keeps these as lateinit singletons, so nothing may read
 * them before onCreate assigns them. A process lifecycle observer reconnects the socket whenever
 * the app comes to the foreground with login completed.
 */
package com.peldania.android

import android.graphics.Typeface

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder

import com.peldania.android.sockets.repo.SocketRepository
import com.peldania.android.utils.Global
import com.peldania.android.utils.TinyDB

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ApplicationClass : Hilt_ApplicationClass(), LifecycleObserver {
    companion object {
        lateinit var instance: ApplicationClass

        lateinit var tinyDB: TinyDB

        lateinit var socketRepository: SocketRepository

        @JvmName("tinyDBInstance")
        fun getTinyDB(): TinyDB = tinyDB
    }

    class AppLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // socketRepository must already be assigned here. onCreate assigns it only when
            // loginCompleted is true.
            if (tinyDB.getBoolean("loginCompleted") && !socketRepository.isConnected) {
                socketRepository.connectSocket()
            }
        }
    }

    override fun onCreate() {
        // instance and tinyDB are assigned before super.onCreate, so they are ready for anything
        // that runs inside it.
        instance = this
        tinyDB = TinyDB(this)
        Global.searchFilterParams = null
        super.onCreate()

        val imageLoader = ImageLoader.Builder(this)
            .components {
                add(SvgDecoder.Factory())
            }
            .build()
        Coil.setImageLoader(imageLoader)

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        tinyDB = TinyDB(this)
        Global.initFirebase(this)
        if (tinyDB.getBoolean("loginCompleted")) {
            socketRepository = SocketRepository(com.peldania.android.sockets.Socket.getSocket((tinyDB.getString("token"))))
        }

        val typeface = Typeface.createFromAsset(
            getAssets(), "fonts/manrope_regular.ttf"
        )
        // Replace the system monospace typeface with the app font
        try {
            // Reflection writes the static MONOSPACE field, so set takes null as the receiver. On
            // failure the stack trace is printed and the system font stays.
            val fontField = Typeface::class.java.getDeclaredField("MONOSPACE")
            fontField.isAccessible = true
            fontField.set(null, typeface)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
