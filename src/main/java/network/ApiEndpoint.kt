/*
 * Maps each PhonePeEnvironment to a server base URL. The URL is resolved on every read of path, so
 * setting the host property later redirects calls made after that point. ApiHosts lists the
 * current path of every entry.
 */
package network

import com.valdano.intent.sdk.api.models.PhonePeEnvironment

/**
 * The payment server of each environment. The system property "valdano.sdk.host"
 * (e.g. http://127.0.0.1:8089) points every environment at another host.
 */
internal enum class ApiEndpoint(private val defaultHost: String) {
    API_PRODUCTION("https://api.valdano.com"),
    API_STAGE("https://api-stage.valdano.com"),
    SIMULATOR_UAT("https://sandbox-uat.valdano.com"),
    SIMULATOR_STAGE("https://sandbox-stage.valdano.com");

    val path: String
        get() = System.getProperty("valdano.sdk.host")?.takeIf { it.isNotBlank() }?.trimEnd('/') ?: defaultHost

    companion object {
        fun forEnvironment(environment: PhonePeEnvironment): ApiEndpoint = when (environment) {
            PhonePeEnvironment.RELEASE -> API_PRODUCTION
            PhonePeEnvironment.STAGE -> API_STAGE
            PhonePeEnvironment.SANDBOX -> SIMULATOR_UAT
            PhonePeEnvironment.STAGE_SIMULATOR -> SIMULATOR_STAGE
        }
    }
}

internal object ApiHosts {
    /**
     * With the property set, all four entries give the same host, so the list repeats it four
     * times.
     */
    val hosts: List<String>
        get() = ApiEndpoint.entries.map { it.path }
}
