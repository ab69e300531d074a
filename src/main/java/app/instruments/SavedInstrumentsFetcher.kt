package app.instruments

import app.PhonePeSdkHelper
import app.analytics.EndpointResolver
import app.core.SDKContext
import app.logging.Logger2
import app.network.APIManager
import network.ApiCaller
import network.ApiService
import app.payload.GetInstrumentsRequest
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import com.valdano.intent.sdk.api.ppeInstruments.PhonePeUserAccount

/**
 * Suspend function to fetch saved instruments
 */
suspend fun savedInstrumentsFetcher(mappingId: String): app.network.ApiResponse? {
    val objectFactory = PhonePeUserAccount.objectFactory
    val authToken = PhonePeUserAccount.f
    val getInstrumentsRequest =
        objectFactory.get(GetInstrumentsRequest::class.java) as GetInstrumentsRequest
    getInstrumentsRequest.put(mappingId, "mappingId")
    getInstrumentsRequest.put(
        objectFactory.getStoredValue("flowId") as String? ?: "",
        "flowId"
    )
    getInstrumentsRequest.put(
        (objectFactory.get(SDKContext::class.java) as SDKContext).contextData,
        "sdkContext"
    )
    Logger2.logInfo(null, "APIHelperV2", "starting get instruments api call")
    // Sandbox and staging environments are served from the b2b gateway path
    val basePath = when (PhonePeSdkHelper.getEnvironment(objectFactory)) {
        PhonePeEnvironment.SANDBOX,
        PhonePeEnvironment.STAGE,
        PhonePeEnvironment.STAGE_SIMULATOR -> "/apis/b2b-pg"
        else -> "/apis/pg"
    }
    val url = EndpointResolver.buildUrl(objectFactory, basePath, "/payments/v2/sdk/saved-instruments")
    val headerMap: MutableMap<String, String> = LinkedHashMap()
    headerMap["Authorization"] =
        authToken + (if (PhonePeSdkHelper.isProductionDomainUsed(objectFactory)) "O-Bearer " else "Bearer ")
    val httpClient =
        objectFactory.get(APIManager::class.java) as ApiService
    return ApiCaller.postRequest(
        httpClient,
        url,
        getInstrumentsRequest.toJsonString(),
        headerMap
    )
}
