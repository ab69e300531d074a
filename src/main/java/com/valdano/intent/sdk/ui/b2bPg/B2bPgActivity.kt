/*
 * Runs one payment step for the caller and returns the outcome as this activity's result. On
 * creation it either hands a response already present in the intent or saved state to the view
 * model, or starts a status coroutine on the view model's scope to fetch one. Each ApiResult that
 * reaches the view model's resultLiveData goes to the companion's handleApiResponse, which
 * finishes with an error, opens a target app, shows a WebPaymentFragment for a redirect, or
 * finishes with a transaction result. An opened app reports back through resultLauncher2, whose
 * handler posts a TransactionResult to the same LiveData.
 */
package com.valdano.intent.sdk.ui.b2bPg

import model.ResultDecoder
import app.EventSyncManager
import app.ObjectFactory
import app.PhonePeSdkHelper
import app.action.WebPaymentActivity
import app.logging.Logger
import app.webfragment.WebPaymentFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import com.valdano.intent.sdk.R
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pay.response.ApiError
import pay.response.ApiResult
import pay.response.CollectResult
import pay.response.ErrorResult
import pay.response.IntentLaunchResult
import pay.response.PayPageRedirect
import pay.response.ResponseEvent
import pay.response.TransactionResult
import pay.viewmodel.BasePayPageViewModel
import pay.viewmodel.PayPageViewModelFactory
import pay.viewmodel.PgPaymentViewModel
import pay.viewmodel.paymentStatusCoroutine

class B2bPgActivity : WebPaymentActivity() {

    /**
     * Assigned in onCreate, so the companion handlers that read it must only run after onCreate;
     * the isInitialized check there avoids reassigning it.
     */
    internal lateinit var b2BPgBaseViewModel: BasePayPageViewModel
    /**
     * Set once the target app has been started, and saved in onSaveInstanceState so a recreated
     * activity does not start the app a second time.
     */
    var deepLinkLaunched = false

    /**
     * Finishes with RESULT_CANCELED and key_error_code; key_error_result is added only when
     * errorResult is non-null, so callers passing null get the code alone.
     */
    fun finishWithError(errorCode: String, errorResult: String?) {
        val finalIntent = Intent()
        finalIntent.putExtra("key_error_code", errorCode)
        if (errorResult != null) {
            finalIntent.putExtra("key_error_result", errorResult)
        }
        finishWithResult(Activity.RESULT_CANCELED, finalIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::b2BPgBaseViewModel.isInitialized) {
            b2BPgBaseViewModel = ViewModelProvider(
                this,
                PayPageViewModelFactory(getObjectFactory(), intent.extras)
            ).get(PgPaymentViewModel::class)
        }

        // The saved-state value is read with this intent value as its default, so a missing saved
        // key falls back to the original extra.
        var apiResponse: String? = intent.getStringExtra("B2B_PG_Response")
        if (savedInstanceState != null) {
            deepLinkLaunched = savedInstanceState.getBoolean("deeplink_launched", false)
            apiResponse = savedInstanceState.getString("B2B_PG_Response", apiResponse)
        }
        val loadingLiveData = b2BPgBaseViewModel.isLoading
        // postValue delivers asynchronously; the observer attached at the end of onCreate still
        // gets this latest value once the activity is started, so the progress bar shows first.
        loadingLiveData.postValue(true)
        // The token is what onSaveInstanceState stores, which is how a recreated activity takes
        // the else branch below instead of calling the API again.
        b2BPgBaseViewModel.token = apiResponse
        if (apiResponse.isNullOrBlank()) {
            Logger.logInfo(null, "PgBaseVm", "starting PG API call")
            // The view model was obtained as PgPaymentViewModel above, which is what this cast
            // relies on.
            val pgPayVm = b2BPgBaseViewModel as PgPaymentViewModel
            // Event logging is wrapped so a failure there only logs a warning and never stops the
            // payment flow; the same pattern repeats for every event below.
            try {
                val eventSyncManager =
                    PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
                eventSyncManager.saveEvent(
                    eventSyncManager.createEvent("B2B_PG_API_CALL_STARTED")
                )
            } catch (e: Exception) {
                Logger.logWarning("EventDebug", "error in send event")
            }
            // A status call still running on the retained view model is not started again.
            val statusCallRunning =
                pgPayVm.scope.coroutineContext[Job]?.children?.any { it.isActive } == true
            if (!statusCallRunning) {
                pgPayVm.scope.launch(Dispatchers.IO) {
                    paymentStatusCoroutine(pgPayVm)
                }
            }
        } else {
            Logger.logInfo(null, "PgBaseVm", "PAY API response detected, not making API call")
            b2BPgBaseViewModel.handleApiResponse(apiResponse!!)
        }
        // Every result, whether from the status coroutine, the view model's handling of a
        // passed-in response, or the app result handler, ends up in the companion's
        // handleApiResponse through this observer.
        b2BPgBaseViewModel.resultLiveData.observe(this) { apiResult ->
            handleApiResponse(this, apiResult)
        }
        b2BPgBaseViewModel.isLoading.observe(this) { showLoading -> handleLoadingState(this, showLoading) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("deeplink_launched", deepLinkLaunched)
        // A null or blank token is not saved, so after recreation the activity falls back to the
        // intent extra or starts the status call again.
        if (b2BPgBaseViewModel.token?.isNotBlank() == true) {
            outState.putString("B2B_PG_Response", b2BPgBaseViewModel.token)
        }
    }

    /**
     * The event is recorded before setResult and finish; if recording throws, the result is still
     * delivered.
     */
    fun finishWithResult(resultCode: Int, intent: Intent) {
        val eventAttributeMap = mapOf<String, String>(
            "resultCode" to resultCode.toString(),
            "intentExtras" to (intent.extras?.toString()?:"")
        )
        try {
            val eventSyncManager =
                PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val event = eventSyncManager.createEvent("B2B_PG_MERCHANT_RESULT_SENT")
            for ((key, value) in eventAttributeMap) {
                event.put(value, key)
            }
            eventSyncManager.saveEvent(event)
        } catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }
        setResult(resultCode, intent)
        finish()
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity is started,
     * as the Activity Result API requires.
     */
    val resultLauncher2 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleUpiResult(this, result) }

    companion object {

        private fun isValidUrl(str: String?): Boolean {
            val isValid = ( str != null &&
                    str.isNotEmpty() &&
                    str.lowercase().startsWith("https://") &&
                    URL(str).host.endsWith(".payments.example") &&
                    !str.lowercase().contains("javascript"))
            Logger.logTrace("PgActivity", "$str url validity result : $isValid")
            return isValid
        }

        /**
         * Dispatches on the result type: a ResponseEvent decides the next step from its inner
         * response, while a TransactionResult ends the activity.
         */
        internal fun handleApiResponse(b2bPgActivity: B2bPgActivity, apiResponse: ApiResult) {
            if (apiResponse is ResponseEvent) {
                val response = apiResponse.response
                Logger.logInfo(null, "PgActivity", "handling api response: $response")
                if (response is ApiError || response is ErrorResult) {
                    // ApiError yields ERROR_B2B_API_RETURNED_ERROR with its errorMessage;
                    // ErrorResult yields the parse-error code with its errorDetails.
                    b2bPgActivity.finishWithError(
                        if (response is ApiError) "ERROR_B2B_API_RETURNED_ERROR" else "ERROR_SDK_NOT_ABLE_TO_PARSE_B2B_RESPONSE",
                        if (response is ApiError) response.errorMessage else (response as ErrorResult).errorDetails
                    )
                } else if (response is IntentLaunchResult) {
                    val uri = Uri.parse(response.intentUrl)
                    val packageName = response.targetPackageName
                    // This branch does not return; after finishWithError the activity is
                    // finishing, so the isFinishing check further down returns before any intent
                    // is built into a launch.
                    if (packageName.isNullOrBlank()) {
                        checkNotNull(b2bPgActivity.b2BPgBaseViewModel)
                        BasePayPageViewModel.sendOpenAppFailedEvent(
                            uri?.toString(),
                            packageName,
                            "TARGET_APP_PACKAGE_NAME_NULL"
                        )
                        Logger.logInfo(null, "PgActivity", "Target app package name is null")
                        b2bPgActivity.finishWithError("ERROR_TARGET_APP_PACKAGE_NAME_IS_NULL", null)
                    } else if (b2bPgActivity.deepLinkLaunched) {
                        Logger.logInfo(null, "PgActivity", "app intent was already launched")
                        return
                    }
                    // The intent is pinned to the given package, so only that app can handle the
                    // URI.
                    val intent = Intent("android.intent.action.VIEW", uri)
                    intent.setPackage(packageName)
                    if (b2bPgActivity.isFinishing) {
                        Logger.logInfo(null, "PgActivity", "activity is finishing, cannot launch intent")
                        return
                    }
                    // A null resolution means no activity in that package handles the URI, which
                    // leads to the failure event and error below.
                    if (intent.resolveActivity(b2bPgActivity.getPackageManager()) != null) {
                        val eventAttributeMap = mapOf<String, String?>(
                            "intentUri" to uri?.toString(),
                            "targetPackageName" to packageName,
                            "merchantAppId" to ObjectFactory.applicationContext.packageName
                        )
                        try {
                            val eventSyncManager =
                                PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
                            val event =
                                eventSyncManager.createEvent("B2B_PG_OPEN_APP_FOR_INTENT_SUCCESS")
                            for ((key, value) in eventAttributeMap) {
                                event.put(value, key)
                            }
                            eventSyncManager.saveEvent(event)
                        } catch (e: Exception) {
                            Logger.logWarning("EventDebug", "error in send event")
                        }
                        Logger.logInfo(null, "PgActivity", "starting app $packageName")
                        b2bPgActivity.resultLauncher2.launch(intent)
                        // Set only after launch succeeds, so a finishing or unresolved case never
                        // marks the app as launched.
                        b2bPgActivity.deepLinkLaunched = true
                        return
                    }
                    Logger.logInfo(null, "PgActivity", packageName + " cannot resolve intent")
                    checkNotNull(b2bPgActivity.b2BPgBaseViewModel)
                    BasePayPageViewModel.sendOpenAppFailedEvent(
                        uri?.toString(),
                        packageName,
                        "INTENT_RESOLVE_ACTIVITY_NULL"
                    )
                    b2bPgActivity.finishWithError("ERROR_APP_NOT_FOUND_WITH_GIVEN_PACKAGE_NAME", null)
                } else if (response == CollectResult) {
                    val vm = b2bPgActivity.b2BPgBaseViewModel
                    try {
                        val eventSyncManager =
                            PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
                        eventSyncManager.saveEvent(
                            eventSyncManager.createEvent("B2B_PG_HANDLE_COLLECT")
                        )
                    } catch (e: Exception) {
                        Logger.logWarning("EventDebug", "error in send event")
                    }
                    // setValue, not postValue, because this runs on the main thread from the
                    // observer and the result is dispatched at once.
                    vm.resultLiveData.setValue(TransactionResult(false, "OK"))
                } else if (response is PayPageRedirect) {
                    // A null redirectUrl becomes "", which the blank check below turns into
                    // ERROR_UNSUPPORTED_WEB_VIEW_URL_ERROR with an empty error result.
                    val intentUrl: String = response.redirectUrl ?: ""
                    val eventAttributeMap = mapOf<String, String>(
                        "url" to intentUrl,
                        "merchantAppId" to ObjectFactory.applicationContext.packageName
                    )
                    try {
                        val eventSyncManager =
                            PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
                        val event =
                            eventSyncManager.createEvent("B2B_PG_WEBVIEW_OPENING_STARTED")
                        for ((key, value) in eventAttributeMap) {
                            event.put(value, key)
                        }
                        eventSyncManager.saveEvent(event)
                    } catch (e: Exception) {
                        Logger.logWarning("EventDebug", "error in send event")
                    }
                    if (intentUrl.isBlank() || !isValidUrl(intentUrl)) {
                        b2bPgActivity.finishWithError("ERROR_UNSUPPORTED_WEB_VIEW_URL_ERROR", intentUrl)
                        return
                    }
                    Logger.logInfo(null, "PgActivity", "opening in wv")
                    val payPageContext = response.payPageContext
                    // The fragment takes over the screen, so the spinner is hidden directly here
                    // rather than through isLoading.
                    b2bPgActivity.findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                    // The page context is stored in ObjectFactory before the fragment is created,
                    // and the fragment gets only the URL and the factory in its arguments.
                    ObjectFactory.put(payPageContext, "payPageContext")
                    val factory = b2bPgActivity.getObjectFactory()
                    val fragmentTransaction = b2bPgActivity.supportFragmentManager.beginTransaction()
                    val fragment = WebPaymentFragment()
                    val arguments = Bundle()
                    arguments.putString("URL", intentUrl)
                    arguments.putParcelable("data_factory", factory)
                    fragment.arguments = arguments
                    // replace swaps out any fragment already in the container instead of stacking
                    // a second one.
                    fragmentTransaction.replace(
                        b2bPgActivity.findViewById<FragmentContainerView>(R.id.fragment_container_core_view).id,
                        fragment,
                        null as String?
                    )
                    fragmentTransaction.commit()
                }
            } else if (apiResponse is TransactionResult) {
                val txnResult = apiResponse.txnResult
                val finalIntent = Intent()
                finalIntent.putExtra("key_txn_result", txnResult)
                if (apiResponse.extras != null) {
                    finalIntent.putExtras(apiResponse.extras!!)
                }
                val cancelled = apiResponse.cancelled
                Logger.logInfo(
                    null,
                    "PgActivity",
                    "exiting, was cancelled = " + cancelled + ", key_txn_result = " + txnResult
                )
                // Only an explicit true is a cancellation; false or null both finish with
                // RESULT_OK.
                if (cancelled == true) {
                    b2bPgActivity.finishWithResult(Activity.RESULT_CANCELED, finalIntent)
                } else {
                    b2bPgActivity.finishWithResult(Activity.RESULT_OK, finalIntent)
                }
            }
        }

        /**
         * Turns the launched app's reply into a TransactionResult on the view model, which the
         * observer then converts into this activity's result.
         */
        private fun handleUpiResult(
            b2bPgActivity: B2bPgActivity,
            upiResult: ActivityResult
        ) {
            val vm = b2bPgActivity.b2BPgBaseViewModel
            val isUserCancelled = upiResult.resultCode == Activity.RESULT_CANCELED
            val decoded = ResultDecoder.decode(upiResult.data)
            // When cancelled with no decodable data, the FAILED error data serialized as JSON is
            // used; when not cancelled and nothing decodes, r stays null, so a RESULT_OK reply
            // with undecodable data finishes as RESULT_OK with a null key_txn_result.
            val r = if (isUserCancelled) {
                decoded?.toString() ?: vm.objectFactory.getErrorData("FAILED").toJsonString()
            } else {
                decoded?.toString()
            }
            val eventAttributeMap = mapOf<String, Any?>(
                "response" to r,
                "isUserCancelled" to isUserCancelled,
                "targetPackageName" to vm.openIntentApp
            )
            try {
                val eventSyncManager =
                    PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
                val event = eventSyncManager.createEvent("B2B_PG_UPI_APP_RETURNED_RESULT")
                for ((key, value) in eventAttributeMap) {
                    event.put(value, key)
                }
                eventSyncManager.saveEvent(event)
            } catch (e: Exception) {
                Logger.logWarning(
                    "EventDebug",
                    "error in send event"
                )
            }
            vm.resultLiveData.setValue(
                TransactionResult(
                    isUserCancelled, r
                )
            )
        }

        /**
         * A null value is ignored, leaving the progress bar as it is; true shows it and false
         * hides it.
         */
        internal fun handleLoadingState(
            b2bPgActivity: B2bPgActivity,
            showLoading: Boolean?
        ) {
            if (showLoading == null) {
                return
            }
            b2bPgActivity.findViewById<View>(R.id.progressBar).visibility =
                if (showLoading) View.VISIBLE else View.GONE
        }
    }
}
