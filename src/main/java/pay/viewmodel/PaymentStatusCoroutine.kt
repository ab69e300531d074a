/*
 * Runs the payment API call for a PgPaymentViewModel and feeds the outcome back into it. The POST
 * runs as one async task in the caller's scope. For PAY_PAGE requests only, a user-mapping lookup
 * through app communication runs alongside it as a second task. On success the lookup value and
 * stored flowId go into pageContext before handleApiResponse gets the body. On failure an error
 * message is built, a failure event is recorded, and an ApiError is posted.
 */
package pay.viewmodel

import model.SdkContext
import payload.RequestBuilder2
import app.EventSyncManager
import app.ObjectFactory
import app.PhonePeSdkHelper
import app.analytics.buildEndpointUrl
import app.bridge2.UserMappingIdRequest
import app.logging.Logger
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import com.valdano.intent.sdk.api.models.transaction.paymentMode.B2bPgPaymentModeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import network.ApiCaller
import network.ApiHosts
import network.ApiService
import network.HttpRequestFactory
import org.json.JSONObject
import pay.response.ApiError
import pay.response.ResponseEvent

internal suspend fun CoroutineScope.paymentStatusCoroutine(viewModel: PgPaymentViewModel) {
    val apiCallResponseDeferredObject = async {
        val objectFactory = viewModel.objectFactory
        val contextParcelObject = objectFactory.get(SdkContext::class.java) as SdkContext
        Logger.logInfo(tag = "APIHelperV2", message = "starting pg payment api call")
        val headers = mutableMapOf<String, String>()
        // Request headers are copied only outside RELEASE; Authorization is set afterwards, so it
        // replaces any Authorization among them.
        if (PhonePeSdkHelper.getEnvironment(objectFactory) != PhonePeEnvironment.RELEASE) {
            headers.putAll(viewModel.request.headers)
        }
        // In the test environment, token abc gives O-Bearer abc; otherwise it gives Bearer abc.
        headers["Authorization"] =
            (if (PhonePeSdkHelper.isTestEnvironment(objectFactory)) {
                "O-Bearer "
            } else {
                "Bearer "
            }) + viewModel.request.token

        val apiService = objectFactory.get(HttpRequestFactory::class.java) as ApiService
        // Compared by the enum's name because the request stores the mode type as a string;
        // PAY_PAGE gives /checkout/v2/sdk/pay, and anything else gives /payments/v2/sdk/pay.
        val pathPrefix = when (viewModel.request.paymentModeType) {
            B2bPgPaymentModeType.PAY_PAGE.name -> {
                "/checkout"
            }

            else -> {
                "/payments"
            }
        }

        val pathPrefixForIntentSdk = "/v2/sdk/pay"

        val apiServiceHost = ApiHosts.hosts
        // SANDBOX, STAGE and STAGE_SIMULATOR use the b2b-pg base path; every other environment,
        // RELEASE included, uses /apis/pg.
        val pathPrefixForB2bPgHost =
            when (PhonePeSdkHelper.getEnvironment(objectFactory)) {
                PhonePeEnvironment.SANDBOX, PhonePeEnvironment.STAGE, PhonePeEnvironment.STAGE_SIMULATOR -> {
                    "/apis/b2b-pg"
                }

                else -> {
                    "/apis/pg"
                }
            }

        val serviceUrl = buildEndpointUrl(
            objectFactory,
            pathPrefixForB2bPgHost,
            "$pathPrefix$pathPrefixForIntentSdk"
        )

        val requestBuilder = objectFactory.get(RequestBuilder2::class.java) as RequestBuilder2

        // If paymentModeJson cannot be parsed as a JSON object, the error is logged and the body
        // is sent without a paymentMode entry.
        try {
            val paymentModeJson = JSONObject(viewModel.request.paymentModeJson)
            requestBuilder.addJson(paymentModeJson, "paymentMode")
        } catch (e: Exception) {
            Logger.logWarning(
                "PgPaymentApi",
                "error while creating JSONObject from paymentModeJsonString : " + e.message
            )
        }

        requestBuilder.addJson(contextParcelObject.json, "sdkContext")
        val request = requestBuilder.build()

        ApiCaller.postRequest(
            factory = apiService,
            url = serviceUrl,
            body = request,
            headers = headers
        )
    }

    val chancePayResultDeferredObject = if (viewModel.request.paymentModeType == B2bPgPaymentModeType.PAY_PAGE.name) {
        async {
            // Bridges the callback to a suspension: the callback resumes it with the saved value,
            // which may be null, and must fire only once because a second resume throws.
            suspendCoroutine<String?> {
                val objectFactory = viewModel.objectFactory

                PhonePeSdkHelper.startAppComm(
                    objectFactory, method = UserMappingIdRequest(objectFactory)
                ) { savedValue ->
                    it.resume(savedValue)
                }

            }
        }

    } else {
        null
    }

    // The API result is awaited first; the lookup is awaited only on success, so a failed call
    // never waits on it.
    val apiResponse = apiCallResponseDeferredObject.await()
    if (apiResponse.isSuccess) {
        Logger.logInfo(tag = "PgV2Vm", message = "api call success")
        // A null lookup value or a non-PAY_PAGE request leaves pageContext unchanged; a missing
        // flowId becomes an empty string.
        val chancePayResult = chancePayResultDeferredObject?.await()
        if (chancePayResult != null) {
            Logger.logInfo(tag = "PgV2Vm", message = "updating pay page context")

            viewModel.pageContext.token = chancePayResult
            viewModel.pageContext.flowId =
                ObjectFactory.getValue("flowId") as String? ?: ""
        }
        viewModel.handleApiResponse(apiResponse.body)
    } else {
        Logger.logInfo(tag = "PgV2Vm", message = "api call failure")
        val connectivityManager =
            ObjectFactory.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val responseCode = apiResponse.responseCode
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = activeNetwork != null && activeNetwork.isConnectedOrConnecting
        // When connected, a null body with code 500 gives Something went wrong: 500, and any body
        // is used as is; with no active network the message is always Network unavailable.
        val error = when {
            isConnected -> {
                apiResponse.body ?: ("Something went wrong: " + responseCode.toString())
            }

            else -> {
                "Network unavailable."
            }
        }

        val eventDetails = mapOf(
            "responseCode" to responseCode.toString(),
            "error" to error
        )

        try {
            val objectFactory = PhonePeSdkHelper.getFactory()

            (objectFactory.get(EventSyncManager::class.java) as EventSyncManager).apply {
                val createdEvent = this.createEvent("B2B_PG_API_CALL_FAILED")
                eventDetails.entries.forEach { (key, value) ->
                    createdEvent.put(value, key)
                }
                this.saveEvent(createdEvent)
            }
        }catch (e: Exception){
            Logger.logWarning("EventDebug", "error in send event")
        }

        // As in handleApiResponse, the result is posted before isLoading is cleared.
        viewModel.resultLiveData.postValue(ResponseEvent(ApiError(error)))
        viewModel.isLoading.postValue(false)

    }
}
