/*
 * Builds HttpRequest objects through ObjectFactory. buildRequest fills the caller's header map
 * with app, device and SDK headers. It then packs the url, method flag, body and headers into
 * ObjectParams and asks the factory for an HttpRequest. ApiCaller passes in the factory stored by
 * initialize.
 */
package network

import android.os.Build
import app.ObjectFactory
import app.ObjectParams
import app.analytics.AppConfig
import app.analytics.AppDetails
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy

internal class HttpRequestFactory : ObjectFactoryInitializationStrategy, ApiService {
    var objectFactory: ObjectFactory? = null
    override fun initialize(objectFactory: ObjectFactory, initBundle: ObjectParams) {
        this.objectFactory = objectFactory
        // Fails early when no AppConfig is registered.
        objectFactory.get(AppConfig::class.java)!!
    }

    override fun isCachingAllowed(): Boolean {
        return true
    }

    companion object {
        fun buildRequest(
            url: String?,
            isPost: Boolean,
            headers: MutableMap<String, String>,
            body: String?,
            objectFactory: ObjectFactory?,
        ): HttpRequest {
            // App and device headers are added only when a factory is given and it holds
            // AppDetails. The map is changed in place, so the caller also sees these entries.
            if (objectFactory != null) {
                objectFactory.get(AppDetails::class.java)?.let { appDetails ->
                    var version = "unknown"
                    // If the version lookup throws, X-APP-VERSION stays "unknown".
                    try {
                        version = appDetails.context!!
                            .packageManager
                            .getPackageInfo(appDetails.context!!.packageName, 0).versionName
                    } catch (ignored: Exception) {
                    }
                    headers.put("X-APP-VERSION", version)
                    headers.put(
                        "X-OS-VERSION",
                        "" + Build.VERSION.SDK_INT
                    )
                    headers.put(
                        "X-DEVICE-MODEL",
                        Build.MODEL
                    )
                    headers.put(
                        "X-DEVICE-MANUFACTURER",
                        Build.MANUFACTURER
                    )
                    var packageName: String? = null
                    try {
                        packageName = appDetails.context!!
                            .packageManager
                            .getPackageInfo(appDetails.context!!.packageName, 0).packageName
                    } catch (ignored: Exception) {
                    }
                    // The package name has no fallback: a failed lookup leaves it null, and the !!
                    // then throws.
                    headers.put("X-MERCHANT-APP-ID", packageName!!)
                    headers.put("X-SOURCE-PLATFORM-VERSION", "" + Build.VERSION.SDK_INT)
                    headers.put("X-SDK-SESSION-ID", objectFactory.sessionId)
                }
            }
            // These fixed headers are set on every call and replace any caller values under the
            // same keys.
            headers.put("Content-Type", "application/json")
            headers.put("X-CHANNEL-ID", "phonepe_android_sdk")
            headers.put("X-SOURCE-VERSION", "5.0.1")
            headers.put("X-SOURCE", "sdk")
            headers.put("X-SOURCE-PLATFORM", "android")
            // A factory is required from here on: null throws at this point, even though the
            // header block above allowed it.
            val objectParams: ObjectParams = objectFactory!!.get(ObjectParams::class.java)
            objectParams.put("url", url)
            objectParams.put("isPost", isPost)
            objectParams.put("useCache", false)
            objectParams.put("defaultCache", false)
            objectParams.put("headers", headers)
            objectParams.put("body", body)

            return objectFactory.getWithParams(HttpRequest::class.java, objectParams) as HttpRequest
        }
    }
}
