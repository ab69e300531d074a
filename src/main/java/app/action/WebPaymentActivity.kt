/*
 * Hosts the payment web page and sends native outcomes back to its JavaScript as javascript: URLs.
 * onCreate must run first. It reads the object factory from the launch intent, shares it through
 * ObjectParams, and installs a 1 MiB HTTP response cache unless ObjectFactory already holds one.
 * invokeAppIntent stores the callback name and request context, tells JavaScript how the launch
 * went, and starts the external app; onActivityResult later reuses those two fields to report the
 * app's result. JavaScript calls and exit decisions are posted to the shared WebViewModel's live
 * data and never touch the WebView here.
 */
package app.action

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.http.HttpResponseCache
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ObjectFactory
import app.ObjectParams
import app.EventSyncManager
import app.PhonePeSdkHelper
import app.logging.Logger
import app.callback.BridgeCallback
import errors.ErrorCode
import app.bridge.ErrorResponse
import app.analytics.AnalyticsTracker
import app.analytics.AppConfig
import app.event.ExitCancelled
import app.event.ExitConfirmed
import events.JsCallEvent
import model.ResultDecoder
import app.session.SessionState
import app.webviewmodel.WebViewModel
import com.valdano.intent.sdk.R
import java.io.File

abstract class WebPaymentActivity : AppCompatActivity(), BridgeCallback {

    /**
     * Set in onCreate; every other method depends on it, so none may run before onCreate.
     */
    private lateinit var objectFactory: ObjectFactory
    private lateinit var webViewModel: WebViewModel
    /**
     * Together with requestContext, written by invokeAppIntent and read by onActivityResult, so a
     * second launch before the first result arrives overwrites both.
     */
    private var callbackName: String? = null
    private var requestContext: String? = null
    private val sessionState = SessionState()
    /**
     * Registered during construction, because the result API needs registration before the
     * activity is started; results go to onActivityResult.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(it) }


    fun getObjectFactory() = objectFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activty_web_payment)
        // The cast throws if the "data_factory" extra is absent or of another type, so every
        // launch must supply it.
        objectFactory = intent.getParcelableExtra<Parcelable>("data_factory") as ObjectFactory
        webViewModel = ViewModelProvider(this).get(WebViewModel::class.java)
        ObjectFactory.applicationContext = applicationContext
        // Stores the factory in its own ObjectParams under "ObjectFactory" so that objects built
        // from those params can reach it.
        objectFactory.get(ObjectParams::class.java).put("ObjectFactory", objectFactory)
        // set up the HTTP response cache unless one is already registered
        val canonicalName = HttpResponseCache::class.java.canonicalName
        // The cache is registered in ObjectFactory under HttpResponseCache's canonical name, so
        // later activities skip this setup, and the fragment's onDestroy flushes the cache it
        // finds under the same key.
        if (ObjectFactory.getValue(canonicalName) == null) {
            try {
                Logger.logTrace("Utils", "trying to setup http cache ...")
                var installed = HttpResponseCache.getInstalled()
                // A cache already installed for the process is reused, not replaced.
                if (installed == null) {
                    objectFactory.get(AppConfig::class.java)
                    val file = File(ObjectFactory.applicationContext.cacheDir, "examplesdkcache")
                    objectFactory.get(AppConfig::class.java)
                    Logger.logTrace("Utils", String.format("trying to setup http cache in dir = {%s}.", file))
                    // 1048576 bytes is 1 MiB, kept in the app's cache directory.
                    installed = HttpResponseCache.install(file, 1048576)
                }
                Logger.logTrace("Utils", "http response cache is installed")
                ObjectFactory.put(installed, HttpResponseCache::class.java.canonicalName)
            } catch (e: Exception) {
                // a failed cache setup is ignored
            }
        }

    }

    fun invokeAppIntent(requestContext: String?, intentUrl: String, packageName: String?, callbackName: String?) {
        Logger.logInfo(null, "WebPaymentActivity", "invoking app intent, url=$intentUrl")
        try {
            this.callbackName = callbackName
            this.requestContext = requestContext
            val uri = Uri.parse(intentUrl)
            Logger.logTrace("WebPaymentActivity", String.format("request activity start for result for uri = {%s}.", uri))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A null or blank package name leaves the intent open to any app that handles the URI.
            if (packageName != null && packageName.isNotBlank()) {
                intent.setPackage(packageName)
            }
            // While the activity is finishing, no app is launched and no callback is sent.
            if (!isFinishing) {
                Logger.logTrace("WebPaymentActivity", String.format("starting activity for intent = {%s}.", intent))
                if (intent.resolveActivity(packageManager) != null) {
                    // JavaScript learns of the successful launch before the external app starts;
                    // the app's own result arrives later through onActivityResult.
                    val encodeErrorResponse = ErrorResponse.encodeErrorResponse(ErrorCode.APP_INTENT_LAUNCH_SUCCESS, null)
                    AnalyticsTracker.track("SUCCESS", encodeErrorResponse)
                    invokeJsCallback(callbackName, null, null, requestContext, encodeErrorResponse)
                    resultLauncher.launch(intent)
                } else {
                    Logger.logInfo(null, "WebPaymentActivity", "no pkg found to launch intent")
                    val errorResponse = "INTENT_RESOLVE_ACTIVITY_NULL"
                    AnalyticsTracker.track("FAILED", errorResponse)
                    // On failure, the encoded error goes in the first argument and the payload is
                    // null.
                    invokeJsCallback(callbackName, ErrorResponse.encodeErrorResponse(ErrorCode.APP_INTENT_LAUNCH_FAILED, errorResponse), null, requestContext, null)
                }

            }

        } catch (e: Exception) {
            // Any exception, such as one thrown while launching, is reported as GENERIC_EXCEPTION
            // with its localized message.
            Logger.logInfo(e, "WebPaymentActivity", "error in invokeAppIntent")
            val errorResponse = e.localizedMessage
            AnalyticsTracker.track("FAILED", errorResponse)
            invokeJsCallback(callbackName, ErrorResponse.encodeErrorResponse(ErrorCode.GENERIC_EXCEPTION, e.localizedMessage), null, requestContext, null)
        }
    }

    /**
     * Builds a call with four quoted arguments. For example, callbackName "cb", two nulls,
     * requestId "r1" and payload "ok" give javascript:cb('null'  , 'null' , 'r1' , 'ok').
     */
    fun invokeJsCallback(callbackName: String?, arg1: String?, arg2: String?, requestId: String?, payload: String?) {
        objectFactory.get(AppConfig::class.java)
        val format = String.format("javascript:%s(%s  , %s , %s , %s)", callbackName, jsString(arg1), jsString(arg2), jsString(requestId), jsString(payload))
        Logger.logTrace("WebPaymentActivity", "onBridgeCallBack: $format")
        if (!isFinishing) {
            // postValue works from any thread and delivers on the main thread; if it is called
            // several times before delivery, only the last value reaches observers.
            webViewModel.liveData.postValue(JsCallEvent(format))
        }
    }

    private fun jsString(value: String?): String {
        val text = value ?: "null"
        val builder = StringBuilder("'")
        for (c in text) {
            if ((c in 'a'..'z') || (c in 'A'..'Z') || (c in '0'..'9') || c == ' ' || c == ',' || c == '.' || c == ':' || c == '_' || c == '-') {
                builder.append(c)
            } else {
                builder.append(String.format("\\u%04x", c.code))
            }
        }
        return builder.append('\'').toString()
    }

    fun onActivityResult(result: ActivityResult) {
        Logger.logTrace("WebPaymentActivity", "result code from app: ${result.resultCode}")
        val decodeData = ResultDecoder.decode(result.data)
        // Used only on the cancel path; when decoding yields null, it falls back to the factory's
        // "FAILED" error data as JSON.
        var initialised = decodeData?.toString() ?: objectFactory.getErrorData("FAILED").toJsonString()
        val resultCode = result.resultCode
        // Only RESULT_CANCELED carries data. Every other code, including custom ones, is reported
        // as RESULT_OK without data.
        val errorResponse = if (resultCode == Activity.RESULT_CANCELED) {
            ErrorResponse.encodeErrorResponse(ErrorCode.RESULT_CANCELLED, initialised)
        } else {
            ErrorResponse.encodeErrorResponse(ErrorCode.RESULT_OK, null)
        }
        invokeJsCallback(callbackName, null, null, requestContext, errorResponse)
        val requestId = requestContext
        val callbackName = callbackName
        // A missing context or callback is recorded as an empty string.
        val map = mapOf("request" to errorResponse, "context" to (requestId?:""), "callback" to (callbackName?:""))
        try {
            val manager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val event = manager.createEvent("CALLBACK_RETURNED_TO_WEB_FROM_ACTIVITY_RESULT")
            // event.put takes the value first and the name second, so the "request" entry holds
            // the encoded response.
            map.forEach { event.put(it.value, it.key) }
            manager.saveEvent(event)

        } catch (e: Exception) {
            // A failure to record the event is only logged; the JavaScript callback has already
            // been sent.
            Logger.logWarning("EventDebug" , "error in send event")
        }
    }

    /**
     * Closing the dialog with back or an outside touch counts as staying, like choosing No.
     */
    private fun onDialogCancelled(di: DialogInterface) {
        webViewModel.liveData.postValue(ExitCancelled)
    }

    /**
     * The back-press event is best effort; finish runs even if saving it fails.
     */
    internal fun onBackConfirmed(dialog: DialogInterface, i: Int) {
        Logger.logTrace("WebPaymentActivity", "BACK_PRESSED: YES")
        webViewModel.liveData.postValue(ExitConfirmed)
        try {
            val objectFactory = PhonePeSdkHelper.getFactory()
            val manager = objectFactory.get(EventSyncManager::class.java)
            manager.saveEvent(manager.createEvent("WEB_ACTIVITY_BACK_PRESSED"))
        } catch (e: Exception) {
            Logger.logWarning("EventDebug" , "error in send event")
        }
        finish()
    }

    internal fun onBackCancelled(dialog: DialogInterface, i: Int) {
        Logger.logTrace("WebPaymentActivity", "BACK_PRESSED: NO")
        webViewModel.liveData.postValue(ExitCancelled)
        dialog.dismiss()
    }

    /**
     * Declared final, so subclasses cannot skip the confirmation dialog. The session state is
     * reset on every press, before the user answers.
     */
    final override fun onBackPressed() {
        sessionState.reset()
        val builder = AlertDialog.Builder(this)
        builder.setOnCancelListener { onDialogCancelled(it) }
        builder.setCancelable(true)
        builder.setMessage(getString(R.string.payment_cancel_confirmation))
        builder.setPositiveButton(getString(R.string.yes)) { dialog, _ -> onBackConfirmed(dialog, DialogInterface.BUTTON_POSITIVE) }
        builder.setNegativeButton(getString(R.string.no)) { dialog, _ -> onBackCancelled(dialog, DialogInterface.BUTTON_NEGATIVE) }
        builder.show()
    }


}
