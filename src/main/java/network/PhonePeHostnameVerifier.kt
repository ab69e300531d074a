package network

import android.text.TextUtils
import app.ObjectFactory
import app.ObjectParams
import app.logging.Logger
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

internal class PhonePeHostnameVerifier : HostnameVerifier, ObjectFactoryInitializationStrategy {
    override fun isCachingAllowed(): Boolean {
        return false
    }

    override fun initialize(objectFactory: ObjectFactory, initBundle: ObjectParams) {
        // No initialization needed.
    }

    /**
     * Accepts only hosts ending in ".valdano.com" that also pass the platform default check; null,
     * empty or other hosts are rejected.
     */
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        if (!TextUtils.isEmpty(hostname) && hostname!!.endsWith(".valdano.com")) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
        Logger.logWarning(
            "CustomHostNameVerifier",
            "Detected an SSLSession coming from an unknown host. Aborting !!!, hostname = $hostname"
        )
        return false
    }
}
