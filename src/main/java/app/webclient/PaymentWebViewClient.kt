/*
 * Forwards WebView events to the payment fragment behind the callback. A load error is reported
 * with its URL, error text and page title, a finished page signals that it has loaded, and every
 * navigation is loaded again in the same view.
 */
package app.webclient

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.Logger
import app.webfragment.WebPaymentFragment

/**
 * At runtime the callback must be a WebPaymentFragment, because the error and page-finished
 * handlers cast it and otherwise throw ClassCastException.
 */
class PaymentWebViewClient(val callback: WebViewClientCallback) : WebViewClient() {

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        Logger.logTrace("WebviewClient", "WEBVIEW ERROR ${error} ${request.url}")
        // Call the onReceivedHttpError method with the extracted information
        (callback as WebPaymentFragment).onReceivedHttpError(
            request.url.toString(),
            error.toString(),
            view.title
        )
    }
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        (callback as WebPaymentFragment).onPageLoaded()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // Every navigation is loaded into this same view, and the WebView's own loading is skipped.
        view.loadUrl(request.url.toString())
        return true
    }
}
