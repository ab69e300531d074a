/*
 * Exposes the merchant-facing entry points for initialization, starting a payment screen, checking
 * installed apps, checking UPI registration and validating a user. init creates the ObjectFactory,
 * sets it as PhonePeSdkHelper.objectFactory and stores the merchant id, flow id, environment and
 * app id, so it must run before the other calls, which read that factory through
 * PhonePeSdkHelper.getFactory() and declare PhonePeInitException. Each transaction call stores the
 * token, starts syncEvents on a detached IO coroutine, records a payment event, then launches
 * B2bPgActivity with an Intent, either for a request code or through an ActivityResultLauncher.
 * The query calls record analytics events through EventSyncManager, logging and swallowing any
 * failure of that recording, and return their answers through callbacks. The private helpers
 * record a result event before they invoke the merchant callback.
 */
package com.valdano.intent.sdk.api

import analytics.ConfigStore
import app.logging.config.LogConfig
import app.EventSyncManager
import app.ObjectFactory
import app.PhonePeSdkHelper
import app.analytics.AppConfig
import app.analytics.PackageUtils
import app.analytics.PgVersion
import app.bridge2.DefaultInitConfig
import app.bridge2.UpiRegistrationCheck
import app.bridge2.UserValidationRequest
import app.EventSizeLimitCheck
import app.logging.Logger
import app.syncEvents
import analytics.EventTracker
import analytics.InitCallback
import lorrorex.B2bPgIntentBuilder
import lorrorex.PaymentEventTracker
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import com.valdano.intent.sdk.api.models.SDKType
import com.valdano.intent.sdk.api.models.transaction.TransactionRequest
import com.valdano.intent.sdk.api.models.transaction.paymentMode.PayPagePaymentMode
import com.valdano.intent.sdk.api.models.transaction.paymentMode.PpeIntentPaymentMode
import com.valdano.intent.sdk.api.models.transaction.paymentMode.UpiIntentPaymentMode
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import pay.request.B2bPgRequest
import sdk.callbacks.ShowCallbackHandler
import sdk.callbacks.ValidateUserCallbackHandler
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

    /**
     * Deprecated request-code variant; the result comes back to the caller's onActivityResult
     * under requestCode. It runs the same steps, in the same order, as the ActivityResultLauncher
     * variant below.
     */
    @MerchantAPI
    @Deprecated("Use startTransaction with TransactionRequest + ActivityResultLauncher<Intent> instead")
    @Throws(PhonePeInitException::class, JSONException::class)
    fun startTransaction(activity: Activity, request: TransactionRequest, requestCode: Int){
        Logger.logInfo(tag = "PhonePeKt", message = "starting transaction with request = $request")

        val factory = PhonePeSdkHelper.getFactory()
        // The token is stored under the KEY_PRIMER_TOKEN key in the shared ObjectFactory store
        // before the intent is built, so it is already in place when the activity starts.
        ObjectFactory.put(request.token, "KEY_PRIMER_TOKEN")

        // The scope is created and dropped here, so the sync is fire-and-forget. The transaction
        // does not wait for it, and any failure inside it is not reported to the caller.
        CoroutineScope(Dispatchers.IO).launch {
            syncEvents()
        }

        // Flow type reported with the payment event
        val flowType = when (request.paymentMode) {
            is UpiIntentPaymentMode -> 3
            is PpeIntentPaymentMode -> {
                // The branches are tested in order, so oneClickPay wins over constraints. A mode
                // JSON with oneClickPay true gives 4 even when instrumentConstraints is set.
                // Without oneClickPay, a missing or empty instrumentConstraints gives 2 (optString
                // yields an empty string for a missing key), and a non-empty one gives 1. A null
                // JSON gives 0.
                val jsonRepresentation = request.paymentMode.getJsonRepresentation()
                when {
                    jsonRepresentation == null -> 0
                    jsonRepresentation.optBoolean("oneClickPay") -> 4
                    jsonRepresentation.optString("instrumentConstraints").isNullOrEmpty() -> 2
                    else -> 1
                }
            }
            else -> 0
        }
        // For UpiIntentPaymentMode the mode's own targetApp is used. For PpeIntentPaymentMode it
        // is the package from getPhonePePackage. Every other mode, such as PayPagePaymentMode,
        // passes null.
        val targetApp = when (request.paymentMode) {
            is UpiIntentPaymentMode -> (request.paymentMode as UpiIntentPaymentMode).targetApp
            is PpeIntentPaymentMode -> PackageUtils.getPhonePePackage(factory)
            else -> null
        }
        // The payment event carries the mode type name, the whole request as text, PG_PAY_V2 and
        // the flowType computed above. It is recorded before the activity is started.
        PaymentEventTracker.trackPaymentEvent(factory, request.orderId, targetApp, request.paymentMode.type.name, request.toString(), PgVersion.PG_PAY_V2, flowType)
        Logger.logInfo(tag = "B2bPgV2Impl", message = "preparing intent")

        // B2bPgRequest bundles the token, the mode JSON as a string, the mode type name and the
        // request headers; it is what the activity receives under the "request" key.
        val b2bPgRequest = B2bPgRequest(request.token, request.paymentMode.getJsonRepresentation().toString(), request.paymentMode.type.name, request.headers)
        val openIntentWithApp = when (request.paymentMode) {
            is UpiIntentPaymentMode -> (request.paymentMode as UpiIntentPaymentMode).targetApp
            is PpeIntentPaymentMode -> PackageUtils.getPhonePePackage(factory)
            else -> null
        }
        // B2bPgActivity is handed three extras under the keys data_factory, request and
        // openIntentWithApp. The factory must be Parcelable and B2bPgRequest must be Serializable
        // for these putters to accept them.
        val bundle = Bundle()
        bundle.putParcelable("data_factory", factory)
        bundle.putSerializable("request", b2bPgRequest)
        bundle.putString("openIntentWithApp", openIntentWithApp)
        val intent = Intent(activity, B2bPgActivity::class.java)
        intent.putExtras(bundle)
        // With CLEAR_TOP and SINGLE_TOP together, if a B2bPgActivity is already in the task, the
        // activities above it are finished and the existing instance receives the new intent in
        // onNewIntent instead of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        Logger.logInfo(tag = "PhonePeKt", message = "starting activity with $requestCode request code")
        activity.startActivityForResult(intent,requestCode)
    }

    /**
     * Same flow as the request-code variant, but it only needs a Context and delivers the result
     * to the launcher's registered callback.
     */
    @MerchantAPI
    @Throws(PhonePeInitException::class, JSONException::class)
    fun startTransaction(context: Context, request: TransactionRequest, activityResultLauncher: ActivityResultLauncher<Intent>){
        Logger.logInfo(tag = "PhonePeKt", message = "starting transaction with request = $request")
        val factory = PhonePeSdkHelper.getFactory()
        ObjectFactory.put(request.token, "KEY_PRIMER_TOKEN")

        CoroutineScope(Dispatchers.IO).launch {
            syncEvents()
        }

        // Flow type reported with the payment event
        val flowType = when (request.paymentMode) {
            is UpiIntentPaymentMode -> 3
            is PpeIntentPaymentMode -> {
                val jsonRepresentation = request.paymentMode.getJsonRepresentation()
                when {
                    jsonRepresentation == null -> 0
                    jsonRepresentation.optBoolean("oneClickPay") -> 4
                    jsonRepresentation.optString("instrumentConstraints").isNullOrEmpty() -> 2
                    else -> 1
                }
            }
            else -> 0
        }
        val targetApp = when (request.paymentMode) {
            is UpiIntentPaymentMode -> (request.paymentMode as UpiIntentPaymentMode).targetApp
            is PpeIntentPaymentMode -> PackageUtils.getPhonePePackage(factory)
            else -> null
        }
        PaymentEventTracker.trackPaymentEvent(factory, request.orderId, targetApp, request.paymentMode.type.name, request.toString(), PgVersion.PG_PAY_V2, flowType)
        Logger.logInfo(tag = "B2bPgV2Impl", message = "preparing intent")

        val b2bPgRequest = B2bPgRequest(request.token, request.paymentMode.getJsonRepresentation().toString(), request.paymentMode.type.name, request.headers)
        val openIntentWithApp = when (request.paymentMode) {
            is UpiIntentPaymentMode -> (request.paymentMode as UpiIntentPaymentMode).targetApp
            is PpeIntentPaymentMode -> PackageUtils.getPhonePePackage(factory)
            else -> null
        }
        val bundle = Bundle()
        bundle.putParcelable("data_factory", factory)
        bundle.putSerializable("request", b2bPgRequest)
        bundle.putString("openIntentWithApp", openIntentWithApp)
        val intent = Intent(context, B2bPgActivity::class.java)
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        Logger.logInfo(tag = "PhonePeKt", message = "starting activity with activityResultLauncher")
        // The launcher must have been registered by the caller before this point; the result is
        // then routed to that launcher's callback.
        activityResultLauncher.launch(intent)
    }

    /**
     * Builds a TransactionRequest with PayPagePaymentMode; note the constructor order (orderId,
     * token, mode). For this mode the flow type is 0 and both targetApp and openIntentWithApp are
     * null.
     */
    @MerchantAPI
    @Throws(PhonePeInitException::class, JSONException::class)
    fun startCheckoutPage(context: Context, token: String, orderId: String, activityResultLauncher: ActivityResultLauncher<Intent>) {
        startTransaction(context, TransactionRequest(orderId, token, PayPagePaymentMode), activityResultLauncher)
    }

    /**
     * Deprecated counterpart that forwards to the request-code startTransaction with a
     * PayPagePaymentMode request.
     */
    @MerchantAPI
    @Deprecated("Use startTransaction with TransactionRequest + ActivityResultLauncher<Intent> instead")
    @Throws(PhonePeInitException::class, JSONException::class)
    fun startCheckoutPage(activity: Activity, token: String, orderId: String, requestCode: Int){
        startTransaction(activity, TransactionRequest(orderId, token, PayPagePaymentMode), requestCode)
    }

    /**
     * The non-strict check only asks whether the package is installed. The strict check also
     * requires isUpiAppInstalled, and because of && that second call is skipped when the package
     * is absent.
     */
    @MerchantAPI
    @Throws(PhonePeInitException::class)
    fun isPhonePeAppInstalled(strictCheck: Boolean): Boolean {
        return if (strictCheck) {
            PackageUtils.isPackageInstalled(ObjectFactory.applicationContext, PackageUtils.getPhonePePackage(PhonePeSdkHelper.getFactory())) && PhonePeSdkHelper.isUpiAppInstalled(
                PhonePeSdkHelper.getFactory(),
                PackageUtils.getPhonePePackage(PhonePeSdkHelper.getFactory())
            )
        } else {
            PackageUtils.isPackageInstalled(ObjectFactory.applicationContext, PackageUtils.getPhonePePackage(PhonePeSdkHelper.getFactory()))
        }
    }

    /**
     * Same pattern for the fixed package string below: a strict check first needs the package
     * installed and then isUpiAppInstalled; a non-strict check only needs the package installed.
     */
    @MerchantAPI
    @Throws(PhonePeInitException::class)
    fun isPayTMAppInstalled(strictCheck: Boolean): Boolean {
        val factory = PhonePeSdkHelper.getFactory()
        val context = ObjectFactory.applicationContext
        factory.get(AppConfig::class.java)
        return if (strictCheck) {
            if (PackageUtils.isPackageInstalled(context, "net.one97.paytm")) {
                val upiFactory = PhonePeSdkHelper.getFactory()
                PhonePeSdkHelper.getFactory().get(AppConfig::class.java)
                PhonePeSdkHelper.isUpiAppInstalled(upiFactory, "net.one97.paytm")
            } else {
                false
            }
        } else {
            PackageUtils.isPackageInstalled(context, "net.one97.paytm")
        }
    }

    /**
     * Same strict and non-strict logic as the method above, applied to a different fixed package
     * string.
     */
    @MerchantAPI
    @Throws(PhonePeInitException::class)
    fun isGooglePayAppInstalled(strictCheck: Boolean): Boolean {
        val factory = PhonePeSdkHelper.getFactory()
        val context = ObjectFactory.applicationContext
        factory.get(AppConfig::class.java)
        return if (strictCheck) {
            if (PackageUtils.isPackageInstalled(context, "com.google.android.apps.nbu.paisa.user")) {
                val upiFactory = PhonePeSdkHelper.getFactory()
                PhonePeSdkHelper.getFactory().get(AppConfig::class.java)
                PhonePeSdkHelper.isUpiAppInstalled(upiFactory, "com.google.android.apps.nbu.paisa.user")
            } else {
                false
            }
        } else {
            PackageUtils.isPackageInstalled(context, "com.google.android.apps.nbu.paisa.user")
        }
    }

    /**
     * Resolves the package through getPhonePePackage and returns whatever version code
     * PackageUtils.getVersionCode reports for it.
     */
    @MerchantAPI
    @Throws(PhonePeInitException::class)
    fun getPhonePeAppVersionCode(): Long {
        val packageName = PackageUtils.getPhonePePackage(PhonePeSdkHelper.getFactory())
        return PackageUtils.getVersionCode(PhonePeSdkHelper.getFactory(), packageName)
    }

    /**
     * Records an SDK_API_CALLED event naming GET_UPI_APPS. If recording fails it only logs a
     * warning, so the app list is still returned.
     */
    @MerchantAPI
    @Throws(PhonePeInitException::class)
    fun getUpiApps(): List<UPIApplicationInfo> {
        val sdkApiArgs = mutableMapOf("sdkApiName" to "GET_UPI_APPS")
        try{
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val event = eventSyncManager.createEvent("SDK_API_CALLED")
            sdkApiArgs.forEach {
                event.put(it.value, it.key)
            }
            eventSyncManager.saveEvent(event)
        }
        catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }

        return PhonePeSdkHelper.getUpiApps(PhonePeSdkHelper.getFactory())
    }

    /**
     * Returns a constant and does not touch the factory, so it works even before init.
     */
    @MerchantAPI
    fun getSDKVersion(): String {
        return "5.0.1"
    }

    /**
     * The answer is always given through callback. The test environment gives true. A missing
     * package gives false. If the show config is off, the answer is whether the UPI app is
     * installed. Otherwise the app is queried, and the answer is show && registered.
     */
    @MerchantAPI
    @Throws(PhonePeInitException::class)
    fun isUPIAccountRegistered(callback: ShowPhonePeCallback) {
        val sdkApiArgs = mutableMapOf("sdkApiName" to "IS_UPI_ACCOUNT_REGISTERED")
        try{
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val event = eventSyncManager.createEvent("SDK_API_CALLED")
            sdkApiArgs.forEach {
                event.put(it.value, it.key)
            }
            eventSyncManager.saveEvent(event)
        }
        catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }

        if(PhonePeSdkHelper.isTestEnvironment(PhonePeSdkHelper.getFactory())){
            // In the test environment both flags are passed as true, so the callback gets true
            // without any app communication.
            notifyUpiRegistrationResult(true, callback, true)
            return
        }

        // The registration flag is computed once here and captured by showCallback. For example,
        // show=true from the app with isPhonePeUpiAppInstalled=false still yields false.
        if (PackageUtils.isPackageInstalled(ObjectFactory.applicationContext, PackageUtils.getPhonePePackage(PhonePeSdkHelper.getFactory()))) {
            val isPhonePeUpiAppInstalled =
                PhonePeSdkHelper.isUpiAppInstalled(PhonePeSdkHelper.getFactory(), PackageUtils.getPhonePePackage(PhonePeSdkHelper.getFactory()))

            // check sdk config to determine if show is enabled
            val shouldShowEnabled = PhonePeSdkHelper.getFactory().get(ConfigStore::class.java).localStore.getPreferences()
                .getBoolean("sdk_config_is_should_show_enabled", true)

            if (shouldShowEnabled) {
                // If notifyUpiRegistrationResult throws, including from the merchant's own
                // callback, an SDK_ERROR event is recorded and the result is sent again as false.
                val showCallback = ShowPhonePeCallback { show ->
                    try{
                        notifyUpiRegistrationResult(show, callback, isPhonePeUpiAppInstalled)
                    }
                    catch (e: Exception){
                        val sdkErrorArgs = mutableMapOf("error" to (e.message ?: ""))
                        try{
                            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
                            val event = eventSyncManager.createEvent("SDK_ERROR")
                            sdkErrorArgs.forEach {
                                event.put(it.value, it.key)
                            }
                            eventSyncManager.saveEvent(event)
                        }
                        catch (e: Exception) {
                            Logger.logWarning("EventDebug", "error in send event")
                        }
                        notifyUpiRegistrationResult(false, callback, false)
                    }
                }
                // The installed check is repeated just before the app call. If the package is
                // absent by now, APP_NOT_INSTALLED is recorded and showCallback is fed false, so
                // the merchant still gets one answer.
                if (PackageUtils.isPackageInstalled(ObjectFactory.applicationContext, PackageUtils.getPhonePePackage(PhonePeSdkHelper.getFactory()))) {
                    // call PhonePe app to get whether Show screen will be displayed.
                    PhonePeSdkHelper.startAppComm(
                        PhonePeSdkHelper.getFactory(), UpiRegistrationCheck(
                            PhonePeSdkHelper.getFactory()
                        ),
                        ShowCallbackHandler(showCallback)
                    )
                } else {
                    try{
                        val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
                        eventSyncManager.saveEvent(eventSyncManager.createEvent("APP_NOT_INSTALLED"))
                    }
                    catch (e: Exception) {
                        Logger.logWarning("EventDebug", "error in send event")
                    }
                    showCallback.onResponse(false)
                }
            } else {
                // if show is not enabled notify status immediately
                notifyUpiRegistrationResult(true, callback, isPhonePeUpiAppInstalled)
            }
        }
        else{
            try{
                val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
                eventSyncManager.saveEvent(eventSyncManager.createEvent("APP_NOT_INSTALLED"))
            }
            catch (e: Exception) {
                Logger.logWarning("EventDebug", "error in send event")
            }
            // When the package is missing, the result is false with no app query and no read of
            // the show config.
            notifyUpiRegistrationResult(false, callback, false)
        }
    }

    /**
     * Returns true on success and false only when a PhonePeInitException is caught; any other
     * exception propagates to the caller. Logger.settings is set first so that every later log
     * call respects enableLogging.
     */
    @MerchantAPI
    @JvmOverloads
    fun init(
        context: Context,
        merchantId: String,
        flowId: String,
        phonePeEnvironment: PhonePeEnvironment = PhonePeEnvironment.RELEASE,
        enableLogging: Boolean = false,
        appId: String? = null
    ): Boolean {
       return try {
            Logger.settings = LogConfig(enableLogging)
            Logger.logInfo(tag = "InitHandler", message = "initializing SDK with mid = $merchantId, env = $phonePeEnvironment")
            val factory = ObjectFactory(context)
            PhonePeSdkHelper.objectFactory = factory
            // The factory is assigned before the shared store is cleared and refilled, so values
            // from an earlier init do not survive a re-init.
            ObjectFactory.objectStore.objects.clear()
            // flow id keeps only alphanumeric characters, at most 64 of them
            ObjectFactory.put(Regex("[^A-Za-z0-9]").replace(flowId, "").take(64), "flowId")
            ObjectFactory.put(merchantId, "com.valdano.android.sdk.MerchantId")
            ObjectFactory.put(phonePeEnvironment, "merchantSdkEnv")
            // appId is stored even when null; its value also decides below whether events are
            // synced during init.
            ObjectFactory.put(appId, "com.valdano.android.sdk.AppId")
            // Reads back the sanitized value; for example a flowId of "ab-12_cd" is stored as
            // "ab12cd", and a 70-character alphanumeric id keeps its first 64.
            val storedFlowId = ObjectFactory.getValue("flowId") as String?
            Logger.logInfo(tag = "InitHandler", message = "SDK initialized, flow id = ${storedFlowId ?: ""}")
            // The init event is recorded, the event size check runs on a background coroutine, and
            // the initial app communication starts with DefaultInitConfig and InitCallback, all
            // without waiting.
            EventTracker.sendInitEvent()
            CoroutineScope(Dispatchers.IO).launch {
                EventSizeLimitCheck.check()
            }
            PhonePeSdkHelper.startAppComm(factory, DefaultInitConfig, InitCallback)
            // Events are synced during init only for a non-null, non-empty appId; otherwise the
            // first sync happens when a transaction starts.
            if (!appId.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    syncEvents()
                }
            } else {
                Logger.logInfo(tag = "InitHandler", message = "not syncing events in init")
            }
           true
        } catch (e: PhonePeInitException) {
            Logger.logWarning(tag = "InitHandler", message = "unable to init sdk : ${e.message}")
            false
        }
    }

    @MerchantAPI
    fun setAdditionalInfo(sdkType: SDKType) {
        // No additional info is recorded for the SDK type.
    }

    /**
     * Records the raw mobile number in the SDK_API_CALLED event. The test environment gets a valid
     * status at once. Otherwise only a SHA-256 hash is sent to the app, and the status arrives
     * through ValidateUserCallbackHandler.
     */
    @MerchantAPI
    @Throws(PhonePeInitException::class)
    fun validateUser(
        phoneNumber: String,
        callback: UserValidityCallback
    ) {
        val sdkApiMapArgs = mapOf("mobileNumber" to phoneNumber)
        val sdkApiArgs = mutableMapOf("sdkApiName" to "VALIDATE_USER")
        if (sdkApiMapArgs.isNotEmpty()) sdkApiArgs.putAll(sdkApiMapArgs)
        try{
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val event = eventSyncManager.createEvent("SDK_API_CALLED")
            sdkApiArgs.forEach {
                event.put(it.value, it.key)
            }
            eventSyncManager.saveEvent(event)
        }
        catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }

        if(PhonePeSdkHelper.isTestEnvironment(PhonePeSdkHelper.getFactory())){
            sendValidateUserResult(UserValidityStatus.getValidityStatus(true), callback)
            return
        }

        try{
            val factory = PhonePeSdkHelper.getFactory()
            val requestFactory = PhonePeSdkHelper.getFactory()
            // hex encoded SHA-256 of the phone number
            val digest = MessageDigest.getInstance("SHA-256").digest(phoneNumber.toByteArray(StandardCharsets.UTF_8))
            // Each byte is masked with 0xff so negative bytes become 0..255. For example, byte -3
            // becomes 253, written as "fd", and byte 5 gives "5", padded to "05". The 32 digest
            // bytes therefore always give 64 hex characters.
            val hashBuilder = StringBuilder()
            for (byte in digest) {
                val hex = Integer.toHexString(byte.toInt() and 0xff)
                if (hex.length == 1) {
                    hashBuilder.append('0')
                }
                hashBuilder.append(hex)
            }
            val phoneNumberHash = hashBuilder.toString()
            // Only the hash, not the phone number, goes into UserValidationRequest; both factory
            // arguments come from the same getFactory() call.
            PhonePeSdkHelper.startAppComm(factory, UserValidationRequest(requestFactory, phoneNumberHash), ValidateUserCallbackHandler(callback))
        }
        catch (e: Exception){
            val sdkErrorArgs = mutableMapOf("error" to (e.message ?: ""))
            try{
                val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
                val event = eventSyncManager.createEvent("SDK_ERROR")
                sdkErrorArgs.forEach {
                    event.put(it.value, it.key)
                }
                eventSyncManager.saveEvent(event)
            }
            catch (e: Exception) {
                Logger.logWarning("EventDebug", "error in send event")
            }
            // Any failure in hashing or starting app communication ends in the invalid status,
            // after an SDK_ERROR event carrying the exception message (empty if none).
            val status = UserValidityStatus.getValidityStatus(false)
            sendValidateUserResult(status,callback)
        }
    }

    /**
     * Deprecated request-code variant for the primitive TransactionRequest; B2bPgIntentBuilder
     * builds both the payment event and the Intent instead of the inline code above.
     */
    @MerchantAPI
    @Deprecated("Use startTransaction with TransactionRequest + ActivityResultLauncher<Intent> instead")
    @Throws(PhonePeInitException::class)
    fun startTransaction(activity: Activity, request: com.valdano.intent.sdk.api.models.transaction.primitive.TransactionRequest, requestCode: Int){
        Logger.logInfo(tag = "PhonePeKt", message = "starting transaction with order id = ${request.orderId} and targetAppPackageName = ${request.targetAppPackageName}")
        val factory = PhonePeSdkHelper.getFactory()
        ObjectFactory.put(request.token, "KEY_PRIMER_TOKEN")

        CoroutineScope(Dispatchers.IO).launch {
            syncEvents()
        }

        // The payment event goes through a fresh B2bPgIntentBuilder instance, while createIntent
        // below is called on the class itself; the event is recorded before the intent exists.
        B2bPgIntentBuilder().sendPaymentEvent(factory, request)

        val intent = B2bPgIntentBuilder.createIntent(activity, factory, request)
        Logger.logInfo(tag = "PhonePeKt", message = "starting activity with $requestCode request code")
        activity.startActivityForResult(intent,requestCode)
    }

    /**
     * Launcher variant for the primitive request. Token storage, the detached sync, the payment
     * event and the Intent building follow the same order as the deprecated variant.
     */
    @MerchantAPI
    @Throws(PhonePeInitException::class)
    fun startTransaction(context: Context, request: com.valdano.intent.sdk.api.models.transaction.primitive.TransactionRequest, activityResultLauncher: ActivityResultLauncher<Intent>){
        Logger.logInfo(tag = "PhonePeKt", message = "starting transaction with order id = ${request.orderId} and targetAppPackageName = ${request.targetAppPackageName}")
        val factory = PhonePeSdkHelper.getFactory()
        ObjectFactory.put(request.token, "KEY_PRIMER_TOKEN")

        CoroutineScope(Dispatchers.IO).launch {
            syncEvents()
        }

        B2bPgIntentBuilder().sendPaymentEvent(factory, request)

        val intent = B2bPgIntentBuilder.createIntent(context, factory, request)
        Logger.logInfo(tag = "PhonePeKt", message = "starting activity with activityResultLauncher")
        activityResultLauncher.launch(intent)
    }

    /**
     * The result event records both flags as strings, and the callback gets true only when both
     * are true. For example, show=true with isRegistered=false gives false.
     */
    private fun notifyUpiRegistrationResult(show: Boolean, callback: ShowPhonePeCallback, isRegistered: Boolean) {
        val sdkApiArgs = mapOf("show" to show.toString(), "isRegistered" to isRegistered.toString())
        try{
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val event = eventSyncManager.createEvent("IS_UPI_ACC_REG_SDK_RESULT_SENT")
            sdkApiArgs.forEach {
                event.put(it.value, it.key)
            }
            eventSyncManager.saveEvent(event)
        }
        catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }
        callback.onResponse(isRegistered && show)
    }

    /**
     * Internal visibility keeps this out of the merchant API. It records a
     * VALIDATE_USER_SDK_RESULT_SENT event and then passes the status string to the callback
     * unchanged, even if recording fails.
     */
    internal fun sendValidateUserResult(userStatus: String, callback: UserValidityCallback) {
        val sdkApiArgs = mapOf("result" to userStatus)
        try{
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val event = eventSyncManager.createEvent("VALIDATE_USER_SDK_RESULT_SENT")
            sdkApiArgs.forEach {
                event.put(it.value, it.key)
            }
            eventSyncManager.saveEvent(event)
        }
        catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }
        callback.onResponse(userStatus)
    }
