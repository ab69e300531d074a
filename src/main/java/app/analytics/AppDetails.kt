/*
 * Holds the merchant app's context and version name for the SDK. ObjectFactory runs initialize
 * when it builds the class, and caching is allowed, so get shares one instance.
 */
package app.analytics

import android.content.Context
import app.ObjectFactory
import app.ObjectParams
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy

/**
 * The merchant app: its context (for the device headers) and its version name.
 */
internal class AppDetails : ObjectFactoryInitializationStrategy {
    var context: Context? = null
    var appVersion: String = ""

    override fun initialize(objectFactory: ObjectFactory, params: ObjectParams) {
        context = objectFactory.context
        // Any lookup failure, or a null versionName, leaves the version as "".
        appVersion = try {
            objectFactory.context.packageManager.getPackageInfo(objectFactory.context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun isCachingAllowed(): Boolean = true
}
