/*
 * The page's getItem, setItem and removeItem calls read and write strings in one private
 * SharedPreferences file. initialize must run before any call, because preferences is lateinit.
 */
package app.bridge

import android.content.Context
import android.content.SharedPreferences
import android.webkit.JavascriptInterface
import app.ObjectFactory
import app.ObjectParams
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy

/**
 * The "NativeStore" JS interface: a key/value store the checkout page keeps across visits.
 */
class DataStore : ObjectFactoryInitializationStrategy {
    private lateinit var preferences: SharedPreferences

    override fun initialize(objectFactory: ObjectFactory, params: ObjectParams) {
        preferences = objectFactory.context.getSharedPreferences("valdano_sdk_web_store", Context.MODE_PRIVATE)
    }

    /**
     * Each factory get builds a new instance, but they all open the same file, so stored values
     * persist.
     */
    override fun isCachingAllowed(): Boolean = false

    @JavascriptInterface
    fun getItem(key: String?): String? = preferences.getString(key, null)

    @JavascriptInterface
    fun setItem(key: String?, value: String?) {
        // apply updates memory at once and writes to disk later, so an immediate getItem sees the
        // value. A null value removes the key.
        preferences.edit().putString(key, value).apply()
    }

    @JavascriptInterface
    fun removeItem(key: String?) {
        preferences.edit().remove(key).apply()
    }
}
