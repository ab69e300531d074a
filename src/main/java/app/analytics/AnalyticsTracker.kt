/*
 * Records how the web page's invokeAppIntent bridge call ended. track builds a
 * BRIDGE_CALLBACK_SENT event with the status, the fixed bridge name and the result, then saves it
 * through the factory's EventSyncManager.
 */
package app.analytics

import app.EventSyncManager
import app.PhonePeSdkHelper
import app.logging.Logger

/**
 * Records the outcome of the web page's invokeAppIntent bridge call.
 */
internal object AnalyticsTracker {
    fun track(status: String, result: String?) {
        try {
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val event = eventSyncManager.createEvent("BRIDGE_CALLBACK_SENT")
            event.put(status, "status")
            event.put("invokeAppIntent", "bridgeName")
            // A null result is recorded as an empty string, so the field is always present.
            event.put(result ?: "", "result")
            eventSyncManager.saveEvent(event)
        } catch (e: Exception) {
            // Any failure is swallowed, and logWarning writes nothing, so a lost event leaves no
            // trace.
            Logger.logWarning("EventDebug", "error in send event")
        }
    }
}
