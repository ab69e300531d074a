package analytics

import app.EventSyncManager
import app.PhonePeSdkHelper
import app.logging.Logger

/**
 * Handles the wallet app's reply to init's app communication: records it as an event.
 */
internal object InitCallback : (String?) -> Unit {
    override fun invoke(result: String?) {
        Logger.logInfo("InitHandler", "init app comm result = $result")
        try {
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val event = eventSyncManager.createEvent("SDK_INIT_APP_COMM_RESULT")
            event.put(result ?: "", "result")
            eventSyncManager.saveEvent(event)
        } catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }
    }
}
