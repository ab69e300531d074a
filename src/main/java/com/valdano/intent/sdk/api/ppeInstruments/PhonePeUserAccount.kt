/*
 * Drives the saved-instruments flow for the user's payment app account from a merchant screen. A
 * merchant first registers a result caller, a lifecycle coroutine scope and a provider, then calls
 * getUserInstruments, which runs local pre-checks and hands off to instrumentsIoLauncher on the
 * scope. handleApiResponse turns a fetched reply into one of two outcomes: mapped saved
 * instruments, with one-click availability optionally refined by an app-comm round trip, or a
 * stored consent URL plus a request to show a link button. linkPhonePe launches that consent URL
 * through the registered launcher, and the launcher callback refetches instruments on success.
 * Merchant callbacks are launched on the stored scope, so they are dropped while it is unset, and
 * the flow records analytics events through sendEvent.
 */
package com.valdano.intent.sdk.api.ppeInstruments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleCoroutineScope
import app.EventSyncManager
import app.ObjectFactory
import app.PhonePeSdkHelper
import app.ResumeCallback
import app.syncEvents
import app.analytics.PackageUtils
import app.analytics.PgVersion
import app.bridge2.OneClickPaymentRequest
import app.bridge2.UserMappingIdRequest
import analytics.ConfigStore
import model.BaseResponse
import model.ResponseParser
import app.instruments.consentGivenLauncher
import app.instruments.consentNotGivenLauncher
import app.instruments.instrumentsIoLauncher
import app.instruments.instrumentsReadyDispatcher
import app.instruments.linkButtonHideTask
import app.instruments.savedInstrumentsFetcher
import app.instruments.showLinkButtonLauncher
import app.logging.Logger
import app.payload.DataForSdkRequest
import payload.ResponseType
import com.valdano.intent.sdk.api.MerchantAPI
import com.valdano.intent.sdk.api.PhonePeInitException
import com.valdano.intent.sdk.api.ppeInstruments.contract.PhonePeUserAccountProvider
import com.valdano.intent.sdk.api.ppeInstruments.helpers.PhonePeInstrumentHelper
import com.valdano.intent.sdk.api.ppeInstruments.models.Instrument
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode
import com.valdano.intent.sdk.api.ppeInstruments.models.LinkButtonHideReason
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import network.ApiResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * This singleton object enables interaction with the user's existing PhonePe account.
 *
 * How to use:
 * Initialize it by calling [setPhonePeUserAccountProvider], [setLifecycleCoroutineScope] and [setActivityResultCaller] methods
 * Remove reference of these objects by calling [unsetLifecycleCoroutineScope], [unsetActivityResultCaller] and [unsetPhonePeUserAccountProvider] methods
 *
 * Following functions exist:
 * 1. [getUserInstruments] to get the saved instruments of a valid user token
 * 2. [linkPhonePe] to link PhonePe account, if the instruments are not available
 */

object PhonePeUserAccount {
    private const val TAG = "PhonePeUserAccount"
    private const val KEY_ERROR = "error"
    private const val KEY_SDK_ERROR = "SDK_ERROR"
    /**
     * Registered in registerActivityResultLauncher and cleared by unsetActivityResultCaller;
     * linkPhonePe refuses to run while it is null.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Scope on which every merchant callback in this object is launched; while it is null those
     * callbacks are skipped, and getUserInstruments and linkPhonePe return early after an
     * SDK_ERROR event.
     */
    private var lifecycleCoroutineScope: LifecycleCoroutineScope? = null
    internal var userAccountProvider: PhonePeUserAccountProvider? = null
    /**
     * Assigned from PhonePeSdkHelper.getFactory() on each getUserInstruments call, so code that
     * reads it needs at least one such call first; a lateinit read before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var objectFactory: ObjectFactory

    /**
     * Set just before the consent intent is launched and cleared when its result arrives, so a
     * second linkPhonePe call in between gets DUPLICATE_INTENT_LAUNCH instead of a second launch.
     */
    private val linkIntentLaunched = AtomicBoolean(false)

    /**
     * Last consent URL taken from a CONSENT_NOT_GIVEN reply; it stays empty until then, which
     * makes linkPhonePe hide the link button as INVALID_CONSENT_URL.
     */
    private var consentUrl: String = ""
    /**
     * Token from the latest getUserInstruments call, reused to refetch instruments after consent
     * succeeds.
     */
    internal var userToken: String = ""

    /**
     * Registers a StartActivityForResult launcher whose callback is the only place that clears
     * linkIntentLaunched and reacts to the consent screen's outcome; AndroidX requires this
     * registration before the caller reaches the STARTED state.
     */
    private fun registerActivityResultLauncher(activityResultCaller: ActivityResultCaller) {
        activityResultLauncher = activityResultCaller.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            linkIntentLaunched.set(false)
            Logger.logInfo(null, TAG, "got result from ppe app")
            val resultCodeStr = result.resultCode.toString()
            // The Status extra is read here with an empty default only for the event; the branch
            // below reads it again as a nullable value.
            val resultData = result.data?.extras?.getString("Status") ?: ""
            val hashMap = mapOf(
                "resultCodeStr" to resultCodeStr,
                "resultData" to resultData
            )
            sendEvent("PHONEPE_APP_RETURNED_RESULT", hashMap)
            // Outcome mapping: RESULT_OK with Status SUCCESS means consent was granted and
            // triggers a refetch; RESULT_OK with any other or missing Status hides the button as
            // CONSENT_LIMIT_BREACHED; any other result code, such as a cancel, reports consent not
            // given.
            if (result.resultCode == Activity.RESULT_OK) {
                val resultData = result.data?.extras?.getString("Status")
                if (resultData == "SUCCESS") {
                    sendEvent(
                        "SDK_MERCHANT_CALLBACK_SENT",
                        hashMapOf("merchantCallbackName" to "ON_CONSENT_GIVEN")
                    )
                    // send consent given callback
                    lifecycleCoroutineScope?.launch { consentGivenLauncher() }
                    // fetch the instruments again with the stored token
                    getUserInstruments(userToken)
                } else {
                    // hide link button if user has breached consent limit
                    sendHideLinkButtonCallback(LinkButtonHideReason.CONSENT_LIMIT_BREACHED)
                }
            } else {
                // send consent not given callback
                lifecycleCoroutineScope?.launch { consentNotGivenLauncher() }
            }
        }
    }

    /**
     * Outside the test environment, this asks the app for a mapping id over app comm and returns
     * the mappingId field of the parsed reply, or null when parsing yields null. In the test
     * environment it skips app comm and returns ObjectFactory.defaultValue.
     */
    internal suspend fun getUserMappingId(): String? {
        if (PhonePeSdkHelper.isTestEnvironment(objectFactory).not()) {
            val payload = UserMappingIdRequest(objectFactory)
            // The coroutine stays suspended until ResumeCallback resumes the continuation with the
            // raw reply string.
            val response = suspendCoroutine<String?> { continuation ->
                PhonePeSdkHelper.startAppComm(objectFactory, payload, ResumeCallback(continuation))
            }
            val responseObject = ResponseParser.parse(response, objectFactory, BaseResponse::class.java)
            return responseObject?.get("mappingId") as String?
        }
        return ObjectFactory.defaultValue
    }

    /**
     * Dispatches on the reply's type field and returns SUCCESS or FAILED as a status string; the
     * merchant learns the outcome only through the callbacks sent inside each branch.
     */
    internal suspend fun handleApiResponse(
        dataForSdkRequest: DataForSdkRequest,
        apiResponse: ApiResponse
    ): String {
        val type = dataForSdkRequest["type"] as String? ?: ""
        // A missing type becomes an empty string, and if fromString throws
        // IllegalArgumentException the reply is treated as UNEXPECTED.
        val responseType = try {
            ResponseType.fromString(type)
        } catch (e: IllegalArgumentException) {
            ResponseType.UNEXPECTED
        }
        return when (responseType) {
            // Returns SUCCESS once the instruments callback has gone out; processSavedInstruments
            // also hides the link button afterwards.
            ResponseType.SAVED_INSTRUMENTS -> {
                processSavedInstruments(dataForSdkRequest)
                "SUCCESS"
            }

            ResponseType.CONSENT_NOT_GIVEN -> {
                Logger.logInfo(null, TAG, "consent not granted type")
                val url = dataForSdkRequest["intentUrl"] as String? ?: ""
                // Stored before validation, so an invalid URL is also kept and later makes
                // linkPhonePe hide the button.
                consentUrl = url
                if (isInvalidConsentUrl(consentUrl)) {
                    Logger.logInfo(null, TAG, "invalid consent url")
                    sendInstrumentsReadyCallback(
                        InstrumentsResultCode.INVALID_API_RESPONSE,
                        null,
                        apiResponse.responseMessage,
                        null
                    )
                } else {
                    Logger.logInfo(
                        null,
                        TAG,
                        "all good in getUserInstruments(consent not given), giving callback to show link button"
                    )
                    // send show link button callback
                    sendEvent(
                        "SDK_MERCHANT_CALLBACK_SENT",
                        hashMapOf("merchantCallbackName" to "SHOW_LINK_BUTTON")
                    )
                    // Requested only for a URL that passed validation; linkPhonePe later launches
                    // this stored URL.
                    lifecycleCoroutineScope?.launch { showLinkButtonLauncher() }
                }
                "SUCCESS"
            }

            // Only branch that returns FAILED; the response code and message are joined into
            // additionalInfo, so code 200 and message OK become "200, OK".
            ResponseType.UNEXPECTED -> {
                Logger.logInfo(null, TAG, "unexpected type in response")
                sendInstrumentsReadyCallback(
                    InstrumentsResultCode.INVALID_API_RESPONSE,
                    null,
                    "${apiResponse.responseCode}, ${apiResponse.responseMessage}",
                    null
                )
                "FAILED"
            }
        }
    }

    /**
     * Reads the timeout from the payment_options_api_timeout preference, 3000 ms when absent, and
     * returns null when savedInstrumentsFetcher does not finish within that time, so callers must
     * handle null.
     */
    internal suspend fun startGetInstrumentsApiCall(mappingId: String): ApiResponse? {
        val configStore = objectFactory.get(ConfigStore::class.java)
        val timeoutMs = configStore.localStore.getPreferences()
            .getLong("payment_options_api_timeout", 3000L)
        return withTimeoutOrNull(timeoutMs) { savedInstrumentsFetcher(mappingId) }
    }

    /**
     * This method enables the library to make the API call to fetch the saved instruments against the user token and pass the listing to those instruments back to the merchant app.
     *
     * @param userToken token of the user whose saved instruments are fetched
     */
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class)
    fun getUserInstruments(userToken: String) {
        // Without a scope or a provider no callback can be delivered, so only an SDK_ERROR event
        // records which registrations were missing.
        if (lifecycleCoroutineScope == null || userAccountProvider == null) {
            sendFailureEvent(PgVersion.SDK_GET_SAVED_INSTRUMENTS)
            Logger.logWarning(TAG, "phonePeUserAccountNotInitialized")

            return
        }
        // This SDK init check runs before objectFactory is assigned below; its callback goes out
        // on the scope checked above.
        if (PhonePeSdkHelper.objectFactory == null) {
            sendInstrumentsReadyCallback(InstrumentsResultCode.SDK_INIT_NOT_CALLED, null, null, null)
            return
        }
        Logger.logInfo(null, TAG, "getUserInstruments called")
        sendEvent(
            "SDK_API_CALLED",
            hashMapOf("sdkApiName" to PgVersion.SDK_GET_SAVED_INSTRUMENTS.name)
        )
        // Refreshed on every call; handleApiResponse, linkPhonePe and isInvalidConsentUrl read
        // this field later.
        objectFactory = PhonePeSdkHelper.getFactory()
        this.userToken = userToken

        // The token is put into ObjectFactory before the pre-checks run, so an empty or otherwise
        // rejected token is stored too.
        ObjectFactory.put(userToken, "KEY_PRIMER_TOKEN")
        // Event syncing runs on a new IO scope that is not tied to the merchant lifecycle, so
        // unsetting the lifecycle scope does not stop it.
        CoroutineScope(Dispatchers.IO).launch { syncEvents() }

        // The scheme follows the environment, and these are the same prefixes that
        // isInvalidConsentUrl accepts.
        val linkInstrumentsUrl = if (PhonePeSdkHelper.isTestEnvironment(objectFactory).not()) {
            "ppe://linkinstruments"
        } else {
            "ppesim://linkinstruments"
        }

        // Pre-checks run in order and stop at the first failure: empty token, app not installed,
        // feature disabled by payment_options_is_enabled (enabled when absent), no network, then
        // no activity resolving the link intent; null means all checks passed.
        val preCheckError = when {
            userToken.isEmpty() -> InstrumentsResultCode.INVALID_TOKEN
            PackageUtils.isPackageInstalled(
                ObjectFactory.applicationContext,
                PackageUtils.getPhonePePackage(objectFactory)
            )
                .not() -> InstrumentsResultCode.APP_NOT_INSTALLED

            objectFactory.get(ConfigStore::class.java).localStore.getPreferences()
                .getBoolean("payment_options_is_enabled", true)
                .not() -> InstrumentsResultCode.FEATURE_NOT_ENABLED

            else -> {
                val connectivityManager = ObjectFactory.applicationContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                // activeNetworkInfo is null when there is no default network, which counts as
                // disconnected; a network that is still connecting counts as connected.
                val isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting
                if (isConnected.not()) {
                    InstrumentsResultCode.NETWORK_UNAVAILABLE
                } else {
                    val appPackage = PackageUtils.getPhonePePackage(objectFactory)
                    val intent = Intent().apply {
                        data = Uri.parse(linkInstrumentsUrl)
                        `package` = appPackage
                    }
                    // An installed app with no activity for the linkinstruments URI is reported as
                    // OLD_APP, which is separate from APP_NOT_INSTALLED above.
                    if (PackageUtils.queryIntentActivities(objectFactory, intent).isNullOrEmpty()) {
                        InstrumentsResultCode.OLD_APP
                    } else {
                        null
                    }
                }
            }
        }

        // Failures are reported through the instruments-ready callback with no instruments and no
        // additional info.
        if (preCheckError != null) {
            Logger.logInfo(null, TAG, "pre-checks failed with $preCheckError")
            sendInstrumentsReadyCallback(preCheckError, null, null, null)
            return
        }
        Logger.logInfo(null, TAG, "pre-checks passed")

        // The actual fetch happens in instrumentsIoLauncher on the merchant scope, and this method
        // returns without waiting.
        lifecycleCoroutineScope?.launch { instrumentsIoLauncher() }
    }

    /**
     * This method is invoked when user presses the 'link account' button to grant consent to the provided PhonePe app
     */
    @MerchantAPI
    @JvmStatic
    fun linkPhonePe() {
        // Unlike getUserInstruments, linking also needs the registered launcher.
        if (lifecycleCoroutineScope == null || userAccountProvider == null || activityResultLauncher == null) {
            sendFailureEvent(PgVersion.LINK_SAVED_INSTRUMENTS_STARTED)
            Logger.logWarning(TAG, "phonePeUserAccountNotInitialized")
            return
        }
        Logger.logInfo(null, TAG, "link ppe account called with $consentUrl uri")
        val hashMap = mapOf(
            "sdkApiName" to "LINK_SAVED_INSTRUMENTS_STARTED",
            "intentUri" to consentUrl
        )
        sendEvent("SDK_API_CALLED", hashMap)
        // An empty URL is rejected first, which returns before isInvalidConsentUrl reads
        // objectFactory.
        if (isInvalidConsentUrl(consentUrl)) {
            sendHideLinkButtonCallback(LinkButtonHideReason.INVALID_CONSENT_URL)
            return
        }

        val appPackage = PackageUtils.getPhonePePackage(objectFactory)
        val intent = Intent().apply {
            data = Uri.parse(consentUrl)
            `package` = appPackage
        }
        // Even a valid URL is rejected when no activity in the app's package resolves it.
        if (PackageUtils.queryIntentActivities(objectFactory, intent).isNullOrEmpty()) {
            sendHideLinkButtonCallback(LinkButtonHideReason.PPE_APP_NOT_FOUND_TO_HANDLE_INTENT)
            return
        }

        Logger.logInfo(null, TAG, "all good in link method")
        // This guard comes after validation, so an invalid URL still hides the button while a
        // consent screen is already open.
        if (linkIntentLaunched.get()) {
            sendInstrumentsReadyCallback(
                InstrumentsResultCode.DUPLICATE_INTENT_LAUNCH,
                null,
                consentUrl,
                null
            )
            return
        }

        linkIntentLaunched.set(true)

        Logger.logInfo(null, TAG, "launching intent to take consent")

        val intentUri = consentUrl
        // Host and scheme come from the parsed intent data for the launch event, and missing parts
        // are logged as empty strings.
        val intentHost = intent.data?.host
        val intentSchema = intent.data?.scheme
        val hashMapLink = mutableMapOf(
            "intentUri" to intentUri,
            "intentHost" to (intentHost ?: ""),
            "intentSchema" to (intentSchema ?: "")
        )
        sendEvent("PHONEPE_APP_LAUNCHED", hashMapLink)

        // The result arrives in the callback registered in registerActivityResultLauncher.
        activityResultLauncher?.launch(intent)
    }

    /**
     * This method is to set the instance of [ActivityResultCaller] on which we will register [ActivityResultLauncher].
     * This is required to launch the PhonePe app for user to grant consent
     * @param activityResultCaller object on which to register [ActivityResultLauncher]
     */
    @MerchantAPI
    @JvmStatic
    fun setActivityResultCaller(activityResultCaller: ActivityResultCaller) {
        Logger.logInfo(null, TAG, "setActivityResultCaller called")
        val hashMap = hashMapOf(
            "sdkApiName" to "SET_ACTIVITY_RESULT_CALLER"
        )
        sendEvent("SDK_API_CALLED", hashMap)
        // Each call registers a fresh launcher and replaces the stored reference; only
        // unsetActivityResultCaller unregisters one.
        registerActivityResultLauncher(activityResultCaller)
    }

    /**
     * This method is to set the instance of [LifecycleCoroutineScope].
     * This is required to link internal flow control to external.
     *
     * @param lifecycleCoroutineScope object to enable internal flow control to external.
     */
    @MerchantAPI
    @JvmStatic
    fun setLifecycleCoroutineScope(lifecycleCoroutineScope: LifecycleCoroutineScope) {
        Logger.logInfo(null, TAG, "setLifecycleCoroutineScope called")
        val hashMap = hashMapOf(
            "sdkApiName" to "SET_LIFECYCLE_COROUTINE_SCOPE"
        )
        sendEvent("SDK_API_CALLED", hashMap)
        // Only the reference is kept, and nothing here clears it when that lifecycle ends;
        // unsetLifecycleCoroutineScope does that.
        this.lifecycleCoroutineScope = lifecycleCoroutineScope
    }

    /**
     * This method is to set the [PhonePeUserAccountProvider]. It has to be set before [getUserInstruments] and [linkPhonePe] are used.
     *
     * @param phonePeUserAccountProvider the provider to be used by the SDK
     */
    @MerchantAPI
    @JvmStatic
    fun setPhonePeUserAccountProvider(phonePeUserAccountProvider: PhonePeUserAccountProvider) {
        Logger.logInfo(null, TAG, "setPhonePeUserAccountProvider called")
        val hashMap = hashMapOf(
            "sdkApiName" to "SET_PHONEPE_USER_ACCOUNT_PROVIDER"
        )
        sendEvent("SDK_API_CALLED", hashMap)
        // Within this object, the provider is only checked for presence and none of its members
        // are called.
        userAccountProvider = phonePeUserAccountProvider
    }

    /**
     * Unset the instance of [ActivityResultCaller] and unregister its [ActivityResultLauncher]
     */
    @MerchantAPI
    @JvmStatic
    fun unsetActivityResultCaller() {
        Logger.logInfo(null, TAG, "unsetActivityResultCaller called")
        // After unregister the launcher cannot be used, and the cleared reference makes
        // linkPhonePe return early with an SDK_ERROR event.
        activityResultLauncher?.unregister()
        activityResultLauncher = null
    }

    /**
     * Unset the instance of [LifecycleCoroutineScope]
     */
    @MerchantAPI
    @JvmStatic
    fun unsetLifecycleCoroutineScope() {
        Logger.logInfo(null, TAG, "unsetLifecycleCoroutineScope called")
        // After this, every callback send in this object is skipped, and both entry points stop at
        // their first check.
        lifecycleCoroutineScope = null
    }

    /**
     * Unset the instance of [PhonePeUserAccountProvider]
     */
    @MerchantAPI
    @JvmStatic
    fun unsetPhonePeUserAccountProvider() {
        Logger.logInfo(null, TAG, "unsetPhonePeUserAccountProvider called")
        // Clearing it makes both getUserInstruments and linkPhonePe stop at their first check.
        userAccountProvider = null
    }

    /**
     * Asks the app over app comm whether one-click payment is possible for the request's
     * subEntityId and amountToCheck. It then sends SUCCESS with each ONE_CLICK_PAY instrument
     * marked available when it is, passes other instruments through unchanged, and reports
     * appCommRequired as true.
     */
    private suspend fun sendInstrumentsWithAppComm(
        dataForSdkRequest: DataForSdkRequest,
        instruments: List<Instrument>
    ) {
        Logger.logInfo(null, TAG, "app comm required")
        val appCommRequestPayload = OneClickPaymentRequest(
            objectFactory,
            dataForSdkRequest.getSdkData()["subEntityId"] as String? ?: "",
            (dataForSdkRequest.getSdkData()["amountToCheck"] as Number?)?.toLong() ?: 0L
        )

        // A null reply becomes an empty string, which fails JSON parsing below and so counts as
        // unsupported.
        val oneClickResponse = suspendCoroutine<String?> { continuation ->
            PhonePeSdkHelper.startAppComm(objectFactory, appCommRequestPayload, ResumeCallback(continuation))
        } ?: ""

        // Support is bit 2 of the integer in the response field: "4" or "6" give true, "3" gives
        // false, and a missing field defaults to "0" and gives false; any parse error also gives
        // false.
        val isOCPPaySupported = try {
            val oneClickResponseJson = JSONObject(oneClickResponse)
            val optString = oneClickResponseJson.optString("response", "0")
            val exp = optString.toInt()
            (exp and (1 shl 2)) == (1 shl 2)
        } catch (e: Exception) {
            Logger.logInfo(e, "OneClickPaymentCheckAppCommMethod", "not able to read app response")
            false
        }


        Logger.logInfo(null, TAG, "isOcpPayPossible = $isOCPPaySupported")
        sendInstrumentsReadyCallback(
            InstrumentsResultCode.SUCCESS,
            instruments.map { instrument ->
                if (instrument.type == "ONE_CLICK_PAY" && isOCPPaySupported) {
                    Logger.logInfo(null, TAG, "update OCP instrument")
                    // The replacement comes from updateAvailability(true); when support is absent,
                    // the instrument keeps the availability sent by the API.
                    instrument.updateAvailability(true)
                } else {
                    instrument
                }
            },
            null,
            true
        )
    }

    /**
     * Builds Instrument objects from the reply's instrumentList and sends them with SUCCESS, going
     * through app comm when a one-click check applies, then always hides the link button as
     * CONSENT_GRANTED.
     */
    private suspend fun processSavedInstruments(
        dataForSdkRequest: DataForSdkRequest
    ) {
        Logger.logInfo(null, TAG, "saved instr type")
        // the parsed instruments are cached on the request after the first parse
        val instrumentList = dataForSdkRequest.entries ?: run {
            val resp = mutableListOf<BaseResponse>()
            val jsonArray = dataForSdkRequest["instrumentList"] as JSONArray?
            if (jsonArray != null && jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = try {
                        jsonArray.get(i)
                    } catch (e: JSONException) {
                        Logger.logWarning(
                            "AbstractJson",
                            "JSONException with msg = {${e.message}} for the key {$i}"
                        )
                        null
                    } as JSONObject?
                    if (jsonObject != null) {
                        resp.add(
                            ResponseParser.parse(
                                jsonObject.toString(),
                                objectFactory,
                                BaseResponse::class.java
                            )!!
                        )
                    }
                }
            }
            resp
        }.also { dataForSdkRequest.entries = it }


        // Each entry must carry string type, title and logoUrl and a numeric priority; subTitle
        // and accountId may be null, and a missing available flag means false.
        val instruments = instrumentList.map {
            Instrument(
                it["type"] as String,
                it["title"] as String,
                it["subTitle"] as String?,
                it["logoUrl"] as String,
                it["accountId"] as String?,
                it["available"] as Boolean? ?: false,
                (it["priority"] as Number).toInt()
            )
        }.toMutableList()

        // In the test environment app comm is skipped, and appCommRequired is reported as false.
        if (PhonePeSdkHelper.isTestEnvironment(objectFactory).not()) {
            // app comm is needed only for a positive amount, a sub entity id and a one click instrument
            val amountToCheck = (dataForSdkRequest.getSdkData()["amountToCheck"] as Number?)?.toLong() ?: 0L
            val subEntityId = dataForSdkRequest.getSdkData()["subEntityId"] as String? ?: ""

            // Example: amountToCheck 0, a blank subEntityId, or no one-click instrument each skip
            // app comm; an amount of 100 with a sub entity id and a one-click instrument triggers
            // it.
            if (amountToCheck > 0 && subEntityId.isNotBlank() && PhonePeInstrumentHelper.isOneClickInstrumentPresent(
                    instruments
                )
            ) {
                sendInstrumentsWithAppComm(dataForSdkRequest, instruments)
            } else {
                Logger.logInfo(null, TAG, "app comm not required")
                sendInstrumentsReadyCallback(
                    InstrumentsResultCode.SUCCESS,
                    instruments,
                    null,
                    false
                )
            }
        } else {
            Logger.logInfo(null, TAG, "app comm not required")
            sendInstrumentsReadyCallback(InstrumentsResultCode.SUCCESS, instruments, null, false)
        }
        // send hide link button callback
        sendHideLinkButtonCallback(LinkButtonHideReason.CONSENT_GRANTED)

    }

    /**
     * Records which of the three registrations were missing when an entry point bailed out; it
     * sends no merchant callback.
     */
    private fun sendFailureEvent(entryPoint: PgVersion) {
        val hashMap = mutableMapOf<String, String>(
            KEY_ERROR to "phonePeUserAccountNotInitialized",
            "phonePeUserAccountFailureEntryPoint" to entryPoint.name,
            "isLifecycleCoroutineScopeInitialized" to (lifecycleCoroutineScope != null).toString(),
            "isPhonePeUserAccountProviderInitialized" to (userAccountProvider != null).toString(),
            "isActivityResultLauncherInitialized" to (activityResultLauncher != null).toString()
        )
        sendEvent(KEY_SDK_ERROR, hashMap)
    }

    private fun isInvalidConsentUrl(uri: String): Boolean {
        return uri.isEmpty() || ((PhonePeSdkHelper.isTestEnvironment(objectFactory)
            .not() && uri.startsWith("ppe://linkinstruments").not()) ||
                (PhonePeSdkHelper.isTestEnvironment(objectFactory) && uri.startsWith("ppesim://linkinstruments").not()))
    }

    /**
     * Saves an ON_INSTRUMENTS_READY event summarising the list, then forwards the code, list and
     * info to instrumentsReadyDispatcher; appCommRequired affects only the event, and a null value
     * is logged as false.
     */
    internal fun sendInstrumentsReadyCallback(
        resultCode: InstrumentsResultCode,
        instruments: List<Instrument>?,
        additionalInfo: String?,
        appCommRequired: Boolean?
    ) {
        Logger.logInfo(
            null,
            TAG,
            "sending instruments ready callback with code = $resultCode, instrumentsSize = ${instruments?.count()}, additionalInfo = $additionalInfo"
        )
        var enabledInstrumentsSize = 0
        val instrumentsSize = instruments?.count() ?: 0
        var ocpEnabled = false
        // ocpEnabled reflects the last ONE_CLICK_PAY instrument in the list; for example, three
        // instruments with two available give sizes 3 and 2.
        instruments?.forEach {
            if (it.isAvailable) enabledInstrumentsSize++
            if (it.type == "ONE_CLICK_PAY") {
                ocpEnabled = it.isAvailable
            }
        }
        sendEvent(
            "SDK_MERCHANT_CALLBACK_SENT",
            mutableMapOf<String, String>(
                "merchantCallbackName" to "ON_INSTRUMENTS_READY",
                "resultCodeStr" to resultCode.name,
                "instrumentsSizeStr" to instrumentsSize.toString(),
                "enabledInstrumentsSizeStr" to enabledInstrumentsSize.toString(),
                "additionalInfo" to (additionalInfo ?: ""),
                "ocpEnabledStr" to ocpEnabled.toString(),
                "appCommRequiredForOCP" to (appCommRequired ?: false).toString()
            )
        )
        lifecycleCoroutineScope?.launch {
            instrumentsReadyDispatcher(
                resultCode,
                instruments,
                additionalInfo
            )
        }
    }

    /**
     * The event is saved first, so it is recorded even when the scope is unset and the merchant
     * task is skipped.
     */
    private fun sendHideLinkButtonCallback(reason: LinkButtonHideReason) {
        Logger.logInfo(
            null,
            TAG,
            "sending hide link button callback with hide reason = ${reason.name}"
        )
        sendEvent(
            "SDK_MERCHANT_CALLBACK_SENT",
            mutableMapOf<String, String>(
                "merchantCallbackName" to "HIDE_LINK_BUTTON",
                "hideReason" to reason.name
            )
        )
        lifecycleCoroutineScope?.launch {
            linkButtonHideTask(
                reason
            )
        }
    }

    // Builds an analytics event with the given params and hands it over; failures are only logged.
    private fun sendEvent(eventName: String, params: Map<String, Any?>) {
        // The factory is fetched from PhonePeSdkHelper rather than from the objectFactory field,
        // so events can be built before getUserInstruments assigns it; any exception, including
        // one from getFactory, is only logged.
        try {
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val event = eventSyncManager.createEvent(eventName)
            for ((key, value) in params) {
                event.put(value, key)
            }
            eventSyncManager.saveEvent(event)
        } catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }
    }
}
