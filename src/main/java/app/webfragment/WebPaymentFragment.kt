/*
 * Shows the payment page in a WebView and connects native bridges to it. onViewCreated builds the
 * bridges from the factory passed in the fragment arguments, registers them as JavaScript
 * interfaces, observes the activity-scoped WebViewModel and loads the URL. onDestroy removes the
 * same five interface names, destroys the WebView and flushes the HTTP response cache registered
 * by WebPaymentActivity. Scripts reach the page through runJavascript, and load errors and
 * finished loads are saved as events through the SDK helper's factory.
 */
package app.webfragment

import android.net.http.HttpResponseCache
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.EventSyncManager
import app.ObjectFactory
import app.PhonePeSdkHelper
import app.ObjectParams
import app.action.WebPaymentActivity
import app.bridge.DataStore
import app.bridge.NativeBridge
import app.bridge.SmsPermissionBridge
import app.callback.BridgeCallback
import app.payment.observers.LiveDataDispatchObserver
import app.webchrome.ConsoleLogChromeClient
import app.webclient.PaymentWebViewClient
import app.webclient.WebViewClientCallback
import app.webviewmodel.WebViewModel
import app.logging.Logger
import model.SdkContext
import paypage.PayPageContext
import com.valdano.intent.sdk.R
import com.valdano.intent.sdk.widgets.PhWebView

class WebPaymentFragment : Fragment(), WebViewClientCallback {

    /**
     * Scoped to the activity, so it is the same instance that WebPaymentActivity posts JavaScript
     * calls and exit events to.
     */
    private lateinit var webViewModel: WebViewModel
    private lateinit var dataStore: DataStore
    private lateinit var bridgeHandler: NativeBridge
    private val smsPermissionBridge = SmsPermissionBridge()
    private lateinit var objectFactory: ObjectFactory
    private lateinit var webView: PhWebView


    /**
     * Stops loading and detaches the chrome client and every interface name registered in
     * onViewCreated before destroy, so the page can no longer call into the bridges.
     */
    override fun onDestroy() {
        webView.removeAllViews()
        webView.stopLoading()
        webView.webChromeClient = null
        webView.removeJavascriptInterface("NativeSDK")
        webView.removeJavascriptInterface("NativeStore")
        webView.removeJavascriptInterface("SMSManager")
        webView.removeJavascriptInterface("PermissionManager")
        webView.removeJavascriptInterface("PayPageContext")
        webView.clearHistory()
        webView.destroy()
        // Looks up the cache registered in WebPaymentActivity.onCreate; flush writes its buffered
        // entries to the file system.
        val cache = ObjectFactory.getValue(HttpResponseCache::class.java.canonicalName) as HttpResponseCache?
        if (cache == null) {
            Logger.logWarning("Utils", "http response cache is not installed, can not flush")
        } else {
            cache.flush()
            Logger.logDebug("Utils", "http response cache is flushed")
        }

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = requireView().findViewById(R.id.webView)
        // The cast throws if the "data_factory" argument is missing.
        objectFactory = arguments?.getParcelable<Parcelable>("data_factory") as ObjectFactory
        webViewModel = ViewModelProvider(requireActivity())[WebViewModel::class.java]
        val objectParams = objectFactory.get(ObjectParams::class.java)
        // bridgeCallback must be in the params before NativeBridge and DataStore are created from
        // them; under any other host activity, no callback entry is added.
        if (activity is WebPaymentActivity) {
            objectParams.put("bridgeCallback", activity as BridgeCallback)
        }
        bridgeHandler = objectFactory.getWithParams(NativeBridge::class.java, objectParams)
        dataStore = objectFactory.getWithParams(DataStore::class.java, objectParams)
        // A secure page may not load resources over plain HTTP.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.webChromeClient = ConsoleLogChromeClient()
        // Reuses a PayPageContext stored in ObjectFactory under "payPageContext", or else creates
        // one; either way its sdkInfo is overwritten.
        val payPageContext = ObjectFactory.getValue("payPageContext") as PayPageContext? ?: PayPageContext()
        payPageContext.sdkInfo = objectFactory.get(SdkContext::class.java).getSdkInfo()
        webView.addJavascriptInterface(payPageContext, "PayPageContext")
        webView.addJavascriptInterface(dataStore, "NativeStore")
        webView.addJavascriptInterface(bridgeHandler, "NativeSDK")
        webView.addJavascriptInterface(smsPermissionBridge, "SMSManager")
        // The same bridge object is exposed under both SMSManager and PermissionManager.
        webView.addJavascriptInterface(smsPermissionBridge, "PermissionManager")
        webView.webViewClient = PaymentWebViewClient(this)
        // Clears the WebView's cache, including disk files, before any page is loaded.
        webView.clearCache(true)

        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        }
        // Bound to the view lifecycle, so events stop arriving once the view is destroyed.
        webViewModel.liveData.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 2))
        val url = arguments?.getString("URL")
        webView.settings?.apply {
            // LOAD_DEFAULT uses cached responses while they are valid and otherwise goes to the
            // network.
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        // Loads the URL only on a fresh start or when the restored history is empty, so a restored
        // page is not replaced.
        if (savedInstanceState == null || webView.copyBackForwardList().size == 0) {
            webView.loadUrl(url)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_web, container, false)
        return view

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the WebView history so that onViewCreated can restore it.
        webView.saveState(outState)
    }

    override fun onStop() {
        webView.removeAllViews()
        super.onStop()
    }

    /**
     * Loading a javascript: URL, such as those built by invokeJsCallback, runs the script in the
     * current page.
     */
    fun runJavascript(script: String) {
        webView.loadUrl(script)
    }

    /**
     * Records the URL, the error and the title, with a null title recorded as an empty string; a
     * failure to save the event is only logged.
     */
    override fun onReceivedHttpError(url: String, error: String, title: String?) {
        Logger.logInfo("WebPaymentFragment", "error $error while loading $url")
        try {
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val event = eventSyncManager.createEvent("B2B_PG_WEBVIEW_LOAD_ERROR")
            event.put(url, "url")
            event.put(error, "error")
            event.put(title ?: "", "title")
            eventSyncManager.saveEvent(event)
        } catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }
    }

    /**
     * Records each completed page load; a failure to save the event is only logged.
     */
    override fun onPageLoaded() {
        try {
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            eventSyncManager.saveEvent(eventSyncManager.createEvent("B2B_PG_WEBVIEW_PAGE_LOADED"))
        } catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
