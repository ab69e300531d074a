package paypage

import android.webkit.JavascriptInterface

/**
 * What the checkout page reads through the "PayPageContext" JS interface.
 */
class PayPageContext {
    @get:JavascriptInterface
    var token: String? = null

    @get:JavascriptInterface
    var flowId: String? = null

    @get:JavascriptInterface
    var sdkInfo: String? = null
}
