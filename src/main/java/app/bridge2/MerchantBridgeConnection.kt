/*
 * Binds to a merchant bridge service, sends one named request with its constraint JSON and the
 * host package name, and hands the reply to a callback at most once. On connection the call runs
 * on an IO coroutine. The result, or null on error, is delivered on the main thread, and the
 * service is then unbound. If the binding dies or disconnects while that coroutine is active, the
 * job is cancelled and a failure JSON is sent instead. An establishBridge request is never sent
 * and gets no response.
 */
package app.bridge2

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.EventSyncManager
import app.ObjectFactory
import app.PhonePeSdkHelper
import app.logging.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import sdksupport.MerchantBridgeInterface
import sdksupport.MerchantBridgeProxy

internal class MerchantBridgeConnection(
        private val objectFactory: ObjectFactory,
        private val method: BaseRequest,
        private val requestCallback: Function1<String?, Unit?>
) : ServiceConnection {
    /**
     * Set only once a request coroutine starts; its active state tells the disconnect handlers
     * whether a reply is still pending.
     */
    private var job: Job? = null
    /**
     * Keeps the coroutine's result and a disconnect failure from both reaching the callback.
     */
    private val responseSent = AtomicBoolean(false)

    /**
     * Reached from several paths, possibly more than once; unbind errors are only logged.
     */
    fun unbindService() {
        try {
            objectFactory.context.unbindService(this)
        } catch (e: Exception) {
            Logger.logWarning("SdkToApp", "unable to unbind service")
        }
    }

    /**
     * The first call wins, and later calls are logged and dropped. After the callback runs, an
     * APP_RESULT event is recorded; a failure there is only logged and does not affect the
     * response already sent.
     */
    fun sendResponse(s: String?) {
        if (responseSent.get()) {
            Logger.logInfo(null, "SdkToApp", "response already sent, ignoring $s")
            return
        }
        responseSent.set(true)
        requestCallback(s)
        Logger.logInfo(null, "SdkToApp", "sending response back: $s")
        // event
        try {
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val event = eventSyncManager!!.createEvent("APP_RESULT")
            for ((key, value) in mapOf<String, String>("result" to (s ?: ""))) {
                event!!.put(value, key)
            }
            eventSyncManager.saveEvent(event)
        } catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }
    }

    /**
     * Unbinds in every case, but reports a failure only when a request is still running.
     */
    override fun onBindingDied(name: ComponentName?) {
        Logger.logInfo(null, "SdkToApp", "died")
        unbindService()
        if (job?.isActive == true) {
            job?.cancel()
            job = null
            val json = JSONObject()
            json.put("result", false)
            json.put("failureReason", FailureReasons.getReason(1))
            sendResponse(json.toString())
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // For establishBridge the connection stays open with no call made and no response sent.
        if (method.name == "establishBridge") {// do nothing
            return
        }
        job = CoroutineScope(Dispatchers.IO).launch {
            var data: String? = null
            try {
                val methodName = method.name
                val constraints = method.jsonString
                Logger.logInfo(null, "SdkToApp", "Making req : $methodName")
                Logger.logTrace("SdkToApp", "sending constraints: $constraints")
                val bridge: MerchantBridgeInterface?
                bridge = if (service == null) null else {
                    // Uses the local interface when the service is in the same process; otherwise
                    // it wraps the binder in a proxy.
                    val i = service.queryLocalInterface("com.valdano.app.external.sdksupport.MerchantBridge")
                    if (i != null && i is MerchantBridgeInterface) i else MerchantBridgeProxy(service)
                }
                val packageName = objectFactory.context.packageName
                // A null service makes this throw. The catch then logs the error and leaves data
                // null.
                data = bridge!!.getMerchantServices(methodName, constraints, packageName)
                // Passes the reply and the request name, or an empty string when the name is null,
                // to the factory.
                ObjectFactory.put(data, methodName ?: "")
            } catch (e: Exception) {
                Logger.logInfo(e, "SdkToApp", "error in communication")
            } finally {
                // Runs even after a failure, so the callback gets null when the call threw. It is
                // sent on the main thread before the unbind.
                withContext(Dispatchers.Main) {
                    sendResponse(data)
                }
                unbindService()
            }
        }
    }

    /**
     * An inactive job means the result was already delivered or no call was made, so nothing more
     * is sent.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.logInfo(null, "SdkToApp", "disconnected")
        if (job?.isActive == true) { // ensure a request has been made
            unbindService()
            job?.cancel()
            job = null
            val json = JSONObject()
            json.put("result", false)
            json.put("failureReason", FailureReasons.getReason(1))
            sendResponse(json.toString())
        }
    }
}
