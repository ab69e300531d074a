package storage

import android.content.Context
import android.content.SharedPreferences
import app.ObjectFactory
import app.ObjectParams
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy

/**
 * One SharedPreferences file of the SDK. The default one holds the event queue and is cleared
 * whole by the event sync, so settings live in their own file (ConfigStore).
 */
class LocalStore internal constructor(private val fileName: String) : ObjectFactoryInitializationStrategy {
    private lateinit var preferences: SharedPreferences

    constructor() : this("valdano_sdk_events")

    override fun initialize(objectFactory: ObjectFactory, params: ObjectParams) {
        preferences = objectFactory.context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    override fun isCachingAllowed(): Boolean = true

    fun getPreferences(): SharedPreferences = preferences

    fun save(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
