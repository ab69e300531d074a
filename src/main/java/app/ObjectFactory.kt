package app

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import java.util.Collections
import java.util.UUID
import model.BaseResponse
import org.json.JSONObject

/**
 * The SDK's service locator: builds its classes (sharing those that allow caching) and holds the
 * process-wide values set by init and the payment flow.
 */
class ObjectFactory(context: Context) : Parcelable {
    val context: Context = context.applicationContext ?: context
    val sessionId: String = UUID.randomUUID().toString()
    private val cache = HashMap<Class<*>, Any>()

    init {
        applicationContext = this.context
    }

    /** A shared instance when the class allows caching, otherwise a new one. */
    operator fun <T> get(type: Class<T>): T {
        synchronized(cache) {
            @Suppress("UNCHECKED_CAST")
            cache[type]?.let { return it as T }
        }
        val instance = getWithParams(type, null)
        if (instance is ObjectFactoryInitializationStrategy && instance.isCachingAllowed()) {
            synchronized(cache) {
                @Suppress("UNCHECKED_CAST")
                return cache.getOrPut(type) { instance as Any } as T
            }
        }
        return instance
    }

    /** Always a new instance, initialized with the given parameters. */
    fun <T> getWithParams(type: Class<T>, params: ObjectParams?): T {
        val constructor = type.getDeclaredConstructor()
        constructor.isAccessible = true
        val instance = constructor.newInstance()
        if (instance is ObjectFactoryInitializationStrategy) {
            instance.initialize(this, params ?: ObjectParams())
        }
        return instance
    }

    fun lookup(key: String): Any? = getValue(key)

    /** The default response for a status code, e.g. {"statusCode":"FAILED"}. */
    fun getErrorData(code: String): BaseResponse {
        val response = get(BaseResponse::class.java)
        response.data = JSONObject().put("statusCode", code)
        return response
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only passed between screens of one process: the receiver gets the current factory.
    }

    override fun describeContents(): Int = 0

    class ObjectStore {
        val objects: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())
    }

    companion object {
        val objectStore = ObjectStore()
        lateinit var applicationContext: Context

        /** The user mapping id of the test environments, where the wallet app is not asked for one. */
        const val defaultValue = "SANDBOX_USER"

        /** Stores a value under a key; note the order: value first. */
        fun put(value: Any?, key: String) {
            objectStore.objects[key] = value
        }

        fun getValue(key: String): Any? = objectStore.objects[key]

        @JvmField
        val CREATOR: Parcelable.Creator<ObjectFactory> = object : Parcelable.Creator<ObjectFactory> {
            override fun createFromParcel(source: Parcel): ObjectFactory =
                PhonePeSdkHelper.objectFactory ?: ObjectFactory(applicationContext)

            override fun newArray(size: Int): Array<ObjectFactory?> = arrayOfNulls(size)
        }
    }
}
