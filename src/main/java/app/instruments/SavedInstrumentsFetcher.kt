/*
 * Posts a saved-instruments request for one mappingId and returns whatever ApiCaller.postRequest
 * gives back. The body, built with RequestBuilder2 from the shared PhonePeUserAccount factory,
 * holds the mappingId, the global flowId (an empty string when unset) and the SdkContext JSON. The
 * URL base path and the Authorization scheme both depend on the environment, and the token comes
 * from PhonePeUserAccount.userToken.
 */
package app.instruments

import app.PhonePeSdkHelper
import app.ObjectFactory
import app.analytics.buildEndpointUrl
import app.logging.Logger
import model.SdkContext
import network.ApiCaller
import network.ApiResponse
import network.ApiService
import network.HttpRequestFactory
import payload.RequestBuilder2
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import com.valdano.intent.sdk.api.ppeInstruments.PhonePeUserAccount

/**
 * Suspend function to fetch saved instruments
 */
internal suspend fun savedInstrumentsFetcher(mappingId: String): ApiResponse? {
    val objectFactory = PhonePeUserAccount.objectFactory
    val authToken = PhonePeUserAccount.userToken
    val getInstrumentsRequest =
        objectFactory.get(RequestBuilder2::class.java)
    getInstrumentsRequest.addJson(mappingId, "mappingId")
    getInstrumentsRequest.addJson(
        ObjectFactory.getValue("flowId") as String? ?: "",
        "flowId"
    )
    getInstrumentsRequest.addJson(
        objectFactory.get(SdkContext::class.java).json,
        "sdkContext"
    )
    Logger.logInfo(null, "APIHelperV2", "starting get instruments api call")
    // Sandbox and staging environments are served from the b2b gateway path
    val basePath = when (PhonePeSdkHelper.getEnvironment(objectFactory)) {
        PhonePeEnvironment.SANDBOX,
        PhonePeEnvironment.STAGE,
        PhonePeEnvironment.STAGE_SIMULATOR -> "/apis/b2b-pg"
        else -> "/apis/pg"
    }
    val url = buildEndpointUrl(objectFactory, basePath, "/payments/v2/sdk/saved-instruments")
    val headerMap: MutableMap<String, String> = LinkedHashMap()
    headerMap["Authorization"] =
        (if (PhonePeSdkHelper.isTestEnvironment(objectFactory)) "O-Bearer " else "Bearer ") + authToken
    val httpClient =
        objectFactory.get(HttpRequestFactory::class.java) as ApiService
    return ApiCaller.postRequest(
        httpClient,
        url,
        getInstrumentsRequest.build(),
        headerMap
    )
}
