/*
 * Turns a raw string result into a boolean for a ShowPhonePeCallback. Parsed JSON supplies its
 * "result" field. A null, empty or unparseable result yields true, and a parse failure is first
 * recorded as an SDK error event.
 */
package sdk.callbacks

import app.EventSyncManager
import app.PhonePeSdkHelper
import app.logging.Logger
import com.valdano.intent.sdk.api.ShowPhonePeCallback
import org.json.JSONObject

internal class ShowCallbackHandler(val callback: ShowPhonePeCallback) : Function1<String?, Unit> {
    override fun invoke(result: String?) {
        result?.takeIf { it.isNotEmpty() }?.let {
            try {
                // A missing field defaults to true. For example, {"result":false} gives false and
                // {} gives true.
                val showResult = JSONObject(it).optBoolean("result", true)
                callback.onResponse(showResult)
            } catch (e: Exception) {
                // A null exception message is stored as an empty error string.
                val metaHashMap = mapOf("error" to (e.message ?: ""))
                try {
                    val fct = PhonePeSdkHelper.getFactory()
                    val eventManager = fct.get(EventSyncManager::class.java)
                    val event = eventManager.createEvent(EventEnum.SDK_ERROR.name)
                    metaHashMap.forEach { (key, value) ->
                        event.put(value,key,)
                    }
                    eventManager.saveEvent(event)
                } catch (ee: Exception) {
                    Logger.logWarning("EventDebug", "error in send event")
                }
                // An unreadable response still counts as a positive result
                callback.onResponse(true)
            }
        } ?: run {
            // A null or empty result counts as true.
            callback.onResponse(true)
        }
    }
}
