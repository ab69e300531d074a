/*
 * Base view model that turns a raw payment API response into a PaymentResult and publishes it.
 * handleApiResponse records a success event and parses the body, but only for PgPaymentViewModel.
 * It then classifies the response as collect, intent launch, redirect or error, posts it wrapped
 * in ResponseEvent to resultLiveData, and clears isLoading. The companion records a separate event
 * when opening an app for an intent fails.
 */
package pay.viewmodel

import model.BaseResponse
import model.ResponseParser
import model.SdkContext
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ObjectFactory
import app.EventSyncManager
import app.PhonePeSdkHelper
import app.logging.Logger
import pay.response.ApiResult
import pay.response.CollectResult
import pay.response.ErrorResult
import pay.response.IntentLaunchResult
import pay.response.PayPageRedirect
import pay.response.PaymentResult
import pay.response.ResponseEvent

/**
 * A [ViewModel] class for handling pay page's related operations.
 * It provides the [LiveData] objects for the result and the loading state and takes data from a [Bundle] to
 * initialise itself.
 */

internal abstract class BasePayPageViewModel(
    val objectFactory: ObjectFactory,
    bundle: Bundle?
) : ViewModel() {

    companion object {
        /**
         * Records a failure event with the intent URI, target package and reason, any of which may
         * be null; any exception while reaching the event manager is logged and swallowed.
         */
        internal fun sendOpenAppFailedEvent(intentUri: String?, targetPackageName: String?, failureReason: String?) {
            val eventDetails = mapOf(
                "intentUri" to intentUri,
                "targetPackageName" to targetPackageName,
                "failureReason" to failureReason
            )

            try {
                val objectFactory = PhonePeSdkHelper.getFactory()

                (objectFactory.get(EventSyncManager::class.java) as EventSyncManager).apply {
                    val createdEvent = this.createEvent("B2B_PG_OPEN_APP_FOR_INTENT_FAILED")
                    eventDetails.entries.forEach { (key, value) ->
                        createdEvent.put(value, key)
                    }
                    this.saveEvent(createdEvent)
                }
            }catch (e: Exception){
                Logger.logWarning("EventDebug", "error in send event")
            }
        }
    }

    var token: String? = null
    /**
     * Null when the bundle is null or has no openIntentWithApp entry; an intent result then gets
     * an empty target package.
     */
    val openIntentApp: String? = bundle?.getString("openIntentWithApp")
    val resultLiveData = MutableLiveData<ApiResult>()
    val isLoading = MutableLiveData(false)

    init {
        val isEligibleForIntentSdkResponse =
            bundle?.getParcelable<SdkContext>("sdk_context") is SdkContext
    }

    fun handleApiResponse(response: String?) {
        token = response
        try {
            val objectFactory = PhonePeSdkHelper.getFactory()

            (objectFactory.get(EventSyncManager::class.java) as EventSyncManager).apply {
                this.saveEvent(this.createEvent("B2B_PG_API_CALL_SUCCESS"))
            }
        }catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }

        // Only PgPaymentViewModel parses the body; for any other subclass parsedResponse stays
        // null and the result is an ErrorResult holding the raw response.
        val parsedResponse = if (this is PgPaymentViewModel) ResponseParser.parse(
            response,
            objectFactory,
            BaseResponse::class.java
        ) else null
        val result: PaymentResult = if (parsedResponse == null) {
            ErrorResult(response)
        } else {
            // The null-safe, case-insensitive check means a type of upi_collect yields
            // CollectResult even when URLs are present, and a missing type falls through to the
            // URL checks.
            val paymentModeType = parsedResponse["paymentModeType"] as String?
            when (paymentModeType.equals("UPI_COLLECT", ignoreCase = true)) {
                true -> {
                    CollectResult
                }

                else -> {
                    // The intent URL takes priority over the redirect URL, and blank counts as
                    // absent, so a whitespace-only intentUrl moves on to redirectUrl.
                    val intentUrl = parsedResponse["intentUrl"] as String?
                    if (!intentUrl.isNullOrBlank()) {
                        IntentLaunchResult(
                            intentUrl = parsedResponse["intentUrl"] as String? ?: "",
                            targetPackageName = if (this is PgPaymentViewModel) this.openIntentApp
                                ?: "" else "",
                        )
                    } else {
                        val redirectUrl = parsedResponse["redirectUrl"] as String?
                        if (!redirectUrl.isNullOrBlank()) {
                            // Reaching here means parsing ran, so this is a PgPaymentViewModel and
                            // the cast is non-null; its pageContext may already have been filled
                            // by paymentStatusCoroutine.
                            PayPageRedirect(
                                redirectUrl = parsedResponse["redirectUrl"] as String? ?: "",
                                payPageContext = (this as? PgPaymentViewModel)?.pageContext!!
                            )
                        } else {
                            ErrorResult(response)
                        }
                    }
                }
            }
        }
        // postValue allows calling from any thread; the result is posted before the loading flag
        // is cleared.
        resultLiveData.postValue(ResponseEvent(result))
        isLoading.postValue(false)
    }
}
