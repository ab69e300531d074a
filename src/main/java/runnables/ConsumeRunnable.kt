package runnables

import app.webfragment.WebPaymentFragment

/**
 * Runs a payload in the fragment's WebView; kind 1 is a "javascript:..." call.
 */
class ConsumeRunnable(private val kind: Int, private val fragment: WebPaymentFragment, private val payload: String) : Runnable {
    override fun run() {
        if (kind == 1 && fragment.isAdded) {
            fragment.runJavascript(payload)
        }
    }
}
