/*
 * Forwards a received string to the host activity's JavaScript callback as its payload.
 */
package app.action

class BridgeCallbackAction(private val activity: WebPaymentActivity, private val callbackName: String?, private val requestId: String?) : (String?) -> Unit {

    override operator fun invoke(p1: String?) {
        activity.invokeJsCallback(callbackName , null , null , requestId , p1)
    }

}
