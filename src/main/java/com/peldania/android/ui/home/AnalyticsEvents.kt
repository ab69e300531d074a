package com.peldania.android.ui.home

import android.content.Context
import android.util.Log

/**
 * Stand-in for the analytics service the profile screen reports to: each event is written to the
 * log with its values.
 */
object AnalyticsEvents {
    private const val TAG = "AnalyticsEvents"

    fun logUserFailedWithoutLogin(isLoggedIn: Boolean, context: Context, userId: Int?) {
        Log.i(TAG, "user_failed_without_login isLoggedIn=$isLoggedIn userId=$userId")
    }

    fun userFailedWithoutLogin(context: Context) {
        Log.i(TAG, "user_failed_without_login")
    }
}
