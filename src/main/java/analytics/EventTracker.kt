/*
 * Records an SDK initialisation event. It reads the merchant id, app id and environment from
 * ObjectFactory and builds an ordered map led by sdkApiName INIT. The map is saved through the
 * EventSyncManager taken from PhonePeSdkHelper's factory.
 */
package analytics

import app.EventSyncManager
import app.ObjectFactory
import app.PhonePeSdkHelper
import app.logging.Logger
import com.valdano.intent.sdk.api.models.PhonePeEnvironment

object EventTracker {

    fun sendInitEvent() {
        // A missing manifest value becomes an empty string rather than null.
        val manifestMerchantId = ObjectFactory.getValue("com.valdano.android.sdk.MerchantId") as String? ?: ""
        val manifestAppId = ObjectFactory.getValue("com.valdano.android.sdk.AppId") as String? ?: ""
        val sdkEnvKey = ObjectFactory.getValue("merchantSdkEnv") as PhonePeEnvironment

        val sdkEnvValue = (sdkEnvKey.name ?: PhonePeEnvironment.RELEASE.toString())

        val eventBodyToMerge = mapOf("manifestMerchantId" to manifestMerchantId,
            "manifestAppId" to manifestAppId,
            "sdkEnvKey" to sdkEnvValue)

        val eventBody = linkedMapOf("sdkApiName" to "INIT").apply {
            if (eventBodyToMerge.isNotEmpty()) {
                this.putAll(eventBodyToMerge)
            }
        }

        // A failure while creating or saving the event is caught, so it never reaches the caller;
        // the warning call writes nothing.
        try {
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java) as EventSyncManager
            val event = eventSyncManager.createEvent("SDK_API_CALLED")

            eventBody.forEach { (k, v) -> event.put(v, k) }
            eventSyncManager.saveEvent(event)
        } catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }
    }
}
