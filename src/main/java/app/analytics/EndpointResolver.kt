/*
 * Builds a full URL from the environment the factory reports. Stage and release join their base
 * with path, the two sandbox environments use a fixed sandbox suffix instead of path, and endpoint
 * is added last.
 */
package app.analytics

import app.ObjectFactory
import app.PhonePeSdkHelper
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import network.ApiEndpoint

fun buildEndpointUrl(factory: ObjectFactory?, path: String?, endpoint: String) : String {
    val environment = PhonePeSdkHelper.getEnvironment(factory)
    val env =
        when(environment) {
            PhonePeEnvironment.STAGE -> ApiEndpoint.API_STAGE.path + path
            PhonePeEnvironment.SANDBOX -> ApiEndpoint.SIMULATOR_UAT.path.plus("/apis/pg-sandbox")
            PhonePeEnvironment.RELEASE -> ApiEndpoint.API_PRODUCTION.path + path
            PhonePeEnvironment.STAGE_SIMULATOR -> ApiEndpoint.SIMULATOR_STAGE.path.plus("/apis/pg-sandbox")
        }
    return "$env$endpoint"
}
