/*
 * Gives a WebView's JavaScript native calls through @JavascriptInterface; three of the four take a
 * context string and a callback name and answer by calling back into the page through the host
 * activity. initialize must run before any call, because it stores the ObjectFactory and the
 * BridgeCallback. While the callback is null, the first three methods send nothing back and
 * onTransactionComplete does nothing at all. The stored callback is cast to WebPaymentActivity for
 * the UPI app, intent and one-click calls and to B2bPgActivity for onTransactionComplete, so the
 * host must be the matching class. Each analytics event is saved inside its own try block, so a
 * failing event store only logs a warning and leaves the bridge result unchanged.
 */
package app.bridge

import android.util.Base64
import android.webkit.JavascriptInterface
import app.EventSyncManager
import app.ObjectFactory
import app.ObjectParams
import app.PhonePeSdkHelper
import app.action.BridgeCallbackAction
import app.action.WebPaymentActivity
import app.analytics.AnalyticsTracker
import app.bridge2.OneClickPaymentRequest
import app.callback.BridgeCallback
import errors.ErrorCode
import model.BaseResponse
import model.ResponseParser
import app.logging.Logger
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import org.json.JSONArray
import org.json.JSONObject
import pay.response.TransactionResult

class NativeBridge : ObjectFactoryInitializationStrategy {
    private var objectFactory: ObjectFactory? = null
    private var bridgeCallback: BridgeCallback? = null
    override fun isCachingAllowed(): Boolean {
        return false
    }

    override fun initialize(objectFactory: ObjectFactory, objectParams: ObjectParams) {
        // Reads the bridgeCallback entry with a null default; a value that is not a BridgeCallback
        // throws here, because the as cast is checked.
        bridgeCallback = objectParams.get("bridgeCallback", null) as BridgeCallback?
        this.objectFactory = objectFactory
    }

    /**
     * Replies with the installed UPI apps as a Base64 string of a UTF-8 JSON array, passed as the
     * last callback argument. For example, one app gives
     * [{"packageName":"x.y","appName":"Y","appVersion":"3"}] before encoding. Any failure,
     * including a missing objectFactory, sends a GENERIC_EXCEPTION error response in the second
     * argument instead.
     */
    @JavascriptInterface
    fun getAllUPIApps(context: String?, callback: String?) {
        Logger.logInfo(null, "NativeSDK", "get upi apps bridge called")
        var analyticsMap = mapOf("context" to (context ?: ""), "callback" to (callback ?: ""))
        try {
            val event = PhonePeSdkHelper.getFactory()
                .get(EventSyncManager::class.java) as EventSyncManager
            val eventObject = event.createEvent("BRIDGE_GET_UPI_APPS_STARTED")
            // Each entry is put with its value first and its key second, the same order used for
            // every event in this class.
            analyticsMap.entries.forEach { entry -> eventObject.put(entry.value, entry.key) }
            event.saveEvent(eventObject)
        } catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }

        try {
            val jsonArray = JSONArray()
            // A call before initialize has no objectFactory and throws here, which lands in the
            // catch below as a FAILED event and an error callback.
            val upiApps = PhonePeSdkHelper.getUpiApps(
                objectFactory ?: throw Exception("objectFactory is null!")
            )
            for (appInfo in upiApps) {
                val app = JSONObject()
                app.put("packageName", appInfo.getPackageName())
                app.put("appName", appInfo.getApplicationName())
                app.put("appVersion", appInfo.getVersion().toString())
                jsonArray.put(app)
            }
            val allApps = jsonArray.toString()
            // NO_WRAP leaves out line breaks, so the whole payload is one unbroken Base64 string.
            val allAppsUTF8Encoded =
                Base64.encodeToString(allApps.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
            if (bridgeCallback != null) {
                (bridgeCallback as WebPaymentActivity)
                    .invokeJsCallback(
                        callback,
                        null, null, context,
                        allAppsUTF8Encoded
                    )
            }
            // The success event carries the full encoded payload, not the raw JSON.
            analyticsMap = mapOf("result" to "SUCCESS", "response" to allAppsUTF8Encoded)
            try {
                val event = PhonePeSdkHelper.getFactory()
                    .get(EventSyncManager::class.java) as EventSyncManager
                val eventObject = event.createEvent("BRIDGE_GET_UPI_APPS_RESPONSE_RETURNED")
                analyticsMap.entries.forEach { entry -> eventObject.put(entry.value, entry.key) }
                event.saveEvent(eventObject)
            } catch (e: Exception) {
                Logger.logWarning("EventDebug", "error in send event")
            }
        } catch (error: Exception) {
            // localizedMessage can be null, so the event falls back to an empty string.
            analyticsMap =
                mapOf("result" to "FAILED", "response" to (error.localizedMessage ?: ""))
            try {
                val event = PhonePeSdkHelper.getFactory()
                    .get(EventSyncManager::class.java) as EventSyncManager
                val eventObject = event.createEvent("BRIDGE_GET_UPI_APPS_RESPONSE_RETURNED")
                analyticsMap.entries.forEach { entry -> eventObject.put(entry.value, entry.key) }
                event.saveEvent(eventObject)
            } catch (e: Exception) {
                Logger.logWarning("EventDebug", "error in send event")
            }
            Logger.logInfo(
                error,
                "NativeSDK",
                error.localizedMessage + "error in get all upi apps : "
            )
            if (bridgeCallback != null) {
                (bridgeCallback as WebPaymentActivity)
                    .invokeJsCallback(
                        callback, ErrorResponse.encodeErrorResponse(
                            ErrorCode.GENERIC_EXCEPTION,
                            error.message
                        ),
                        null, context, null
                    )
            }
        }
    }

    /**
     * Hands an intent URL and an optional target package to the host activity, passing the
     * callback name along; the STARTED event is saved only once intentUrl has been read. A missing
     * intentUrl, an unparsable request or any exception from the activity call ends in a
     * GENERIC_EXCEPTION callback and an AnalyticsTracker FAILED record.
     */
    @JavascriptInterface
    fun invokeAppIntent(context: String?, request: String?, callback: String?) {
        var targetPackageName: String? = null
        Logger.logInfo(null, "NativeSDK", "invoke app intent bridge called")
        try {
            val requestJson = JSONObject(request)
            val intentUrl = requestJson.getString("intentUrl")
            val targetPackageNameTemp = requestJson.optString("targetPackageName")
            // optString gives an empty string for a missing key and the text "null" for a JSON
            // null, so {"targetPackageName":null} and a blank value both leave targetPackageName
            // null.
            if (targetPackageNameTemp != null && !targetPackageNameTemp.isBlank() && targetPackageNameTemp != "null")
                targetPackageName = targetPackageNameTemp

            var analyticsMap = mapOf(
                "request" to (request ?: ""),
                "context" to (context ?: ""),
                "callback" to (callback ?: "")
            )
            try {
                val event = PhonePeSdkHelper.getFactory()
                    .get(EventSyncManager::class.java) as EventSyncManager
                val eventObject = event.createEvent("BRIDGE_INVOKE_APP_INTENT_STARTED")
                analyticsMap.entries.forEach { entry -> eventObject.put(entry.value, entry.key) }
                event.saveEvent(eventObject)
            } catch (e: Exception) {
                Logger.logWarning("EventDebug", "error in send event")
            }
            if (bridgeCallback != null) {
                (bridgeCallback as WebPaymentActivity).invokeAppIntent(context, intentUrl, targetPackageName, callback)
            }
        } catch (error: Exception) {
            AnalyticsTracker.track("FAILED", error.localizedMessage)
            if (bridgeCallback != null) {
                (bridgeCallback as WebPaymentActivity).invokeJsCallback(
                    callback, ErrorResponse.encodeErrorResponse(
                        ErrorCode.GENERIC_EXCEPTION,
                        error.message
                    ),
                    null, context, null
                )
            }
            Logger.logInfo(
                error,
                "NativeSDK",
                error.localizedMessage + "error in invokeAppIntent: "
            )
        }
    }

    /**
     * Asks, through startAppComm with a BridgeCallbackAction built from the callback name and
     * context, whether one-click payment is possible for a sub-entity and amount. This method
     * sends no success reply itself and only calls back directly on failure.
     */
    @JavascriptInterface
    fun isOneClickPayPossible(context: String?, request: String?, callback: String?) {
        try {
            Logger.logInfo(null, "NativeSDK", " called" + "isOneClickPayPossible")
            val requestJson = JSONObject(request)
            // Missing fields do not fail: subEntityId becomes an empty string and amountToCheck
            // becomes Long.MAX_VALUE.
            val subEntityId = requestJson.optString("subEntityId")
            val amountToCheck = requestJson.optLong("amountToCheck", Long.MAX_VALUE)
            if (bridgeCallback != null) {
                val paymentActivity = bridgeCallback as WebPaymentActivity
                // The request and startAppComm both take the activity's own factory, not the one
                // given to initialize.
                val emptyRequest =
                    OneClickPaymentRequest(paymentActivity.getObjectFactory(), subEntityId, amountToCheck)
                PhonePeSdkHelper.startAppComm(
                    paymentActivity.getObjectFactory(),
                    emptyRequest,
                    BridgeCallbackAction(paymentActivity, callback, context)
                )
            }
            // SUCCESS is recorded once startAppComm returns, with an empty result, and also when
            // bridgeCallback is null and nothing was started.
            val analyticsMap = mapOf(
                "status" to "SUCCESS",
                "bridgeName" to "isOneClickPayPossible",
                "result" to ""
            )
            try {
                val event = PhonePeSdkHelper.getFactory()
                    .get(EventSyncManager::class.java) as EventSyncManager
                val eventObject = event.createEvent("BRIDGE_CALLBACK_SENT")
                analyticsMap.entries.forEach { entry -> eventObject.put(entry.value, entry.key) }
                event.saveEvent(eventObject)
            } catch (e: Exception) {
                Logger.logWarning("EventDebug", "error in send event")
            }
        } catch (exception: Exception) {
            // Failure events keep the exception message as the result.
            val analyticsMap = mapOf(
                "status" to "FAILED",
                "bridgeName" to "isOneClickPayPossible",
                "result" to (exception.localizedMessage ?: "")
            )
            try {
                val event = PhonePeSdkHelper.getFactory()
                    .get(EventSyncManager::class.java) as EventSyncManager
                val eventObject = event.createEvent("BRIDGE_CALLBACK_SENT")
                analyticsMap.entries.forEach { entry -> eventObject.put(entry.value, entry.key) }
                event.saveEvent(eventObject)
            } catch (e: Exception) {
                Logger.logWarning("EventDebug", "error in send event")
            }
            if (bridgeCallback != null) {
                (bridgeCallback as WebPaymentActivity).invokeJsCallback(
                    callback, ErrorResponse.encodeErrorResponse(
                        ErrorCode.GENERIC_EXCEPTION,
                        exception.localizedMessage
                    ),
                    null, context, null
                )
            }
            Logger.logInfo(
                exception,
                "NativeSDK",
                "error in " + "isOneClickPayPossible" + ": " + exception.localizedMessage
            )
        }
    }

    /**
     * Converts the page's final payment result into a TransactionResult for the B2bPgActivity view
     * model, then saves a B2B_PG_WEB_VIEW_RESULT event; with no bridgeCallback it does neither.
     */
    @JavascriptInterface
    fun onTransactionComplete(result: String?) {
        Logger.logTrace(
            "NativeSDK", String.format(
                "onTransactionComplete: paymentResponse = {%s}",
                result
            )
        )
        if (bridgeCallback != null) {
            val viewModel = (bridgeCallback as B2bPgActivity).b2BPgBaseViewModel
            val factory: ObjectFactory = viewModel.objectFactory
            val apiResponse: BaseResponse? =
                ResponseParser.parse(result, factory, BaseResponse::class.java)
            // A result that fails to parse gives a null apiResponse and so a null errorCode, which
            // takes the non-cancel branch.
            val errorCode: String? =
                if (apiResponse == null) null else apiResponse["statusCode"] as String?
            val transactionResult: TransactionResult
            // For example, statusCode USER_CANCEL yields TransactionResult(true, the factory's
            // USER_CANCEL error data as JSON, or null if it has none). Any other code, including a
            // missing one, yields TransactionResult(false, result) with the raw string unchanged.
            if (errorCode == "USER_CANCEL") {
                val errorData: BaseResponse? = factory.getErrorData("USER_CANCEL")
                transactionResult =
                    TransactionResult(true, if (errorData != null) errorData.toJsonString() else null)
            } else {
                transactionResult = TransactionResult(false, result)
            }
            // postValue is used because JavascriptInterface methods run on a WebView background
            // thread, and LiveData allows setValue only on the main thread.
            viewModel.resultLiveData.postValue(transactionResult)
            val analyticsMap = mapOf("webViewResult" to result)
            try {
                val event = PhonePeSdkHelper.getFactory()
                    .get(EventSyncManager::class.java) as EventSyncManager
                val eventObject = event.createEvent("B2B_PG_WEB_VIEW_RESULT")
                analyticsMap.entries.forEach { entry -> eventObject.put(entry.value, entry.key) }
                event.saveEvent(eventObject)
            } catch (e: Exception) {
                Logger.logWarning("EventDebug", "error in send event")
            }
        }
    }
}
