package app.analytics

import app.ObjectFactory
import app.PhonePeSdkHelper
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import network.ApiEndpoint

fun buildEndpointUrl(factory: ObjectFactory?, path: String?, endpoint: String) : String {
    val environment = PhonePeSdkHelper.getEnvironment(factory)
    // Only STAGE and RELEASE use the caller's path; both sandbox cases use the fixed
    // "/apis/pg-sandbox" prefix. A null path becomes the text "null".
    val env =
        when(environment) {
            PhonePeEnvironment.STAGE -> path + ApiEndpoint.API_STAGE.path
            PhonePeEnvironment.SANDBOX -> "/apis/pg-sandbox".plus(ApiEndpoint.SIMULATOR_UAT.path)
            PhonePeEnvironment.RELEASE -> path + ApiEndpoint.API_PRODUCTION.path
            PhonePeEnvironment.STAGE_SIMULATOR -> "/apis/pg-sandbox".plus(ApiEndpoint.SIMULATOR_STAGE.path)
        }
    return "$endpoint$env"
}
