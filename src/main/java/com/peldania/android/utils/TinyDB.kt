/*
 * Reads and writes app-private shared preferences through the application instance rather than
 * through the passed context.
 */
package com.peldania.android.utils

import android.content.Context
import com.peldania.android.ApplicationClass

class TinyDB(context: Context) {

    /**
     * Throws if ApplicationClass.instance is still null when a TinyDB is built.
     */
    val prefs =
        ApplicationClass.instance!!.getSharedPreferences("peldania_prefrences", Context.MODE_PRIVATE)

    fun getBoolean(key: String?) = prefs.getBoolean(key, false)
    fun getUserId() =  prefs.getInt("userid", 0)

    fun getString(key: String?): String = prefs.getString(key, "")!!

    fun putBoolean2(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun putString2(key: String?, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object
}
