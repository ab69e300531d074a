/*
 * Returns the path of the ApiEndpoint for the given environment.
 */
package app.network

import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import network.ApiEndpoint

internal object IntentBaseUrls {
    fun getBaseUrl(environment: PhonePeEnvironment): String = ApiEndpoint.forEnvironment(environment).path
}
