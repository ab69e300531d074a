/*
 * On the main dispatcher, records a merchant-callback event and then tells the user account
 * provider, if one is set, that consent was not given.
 */
package app.instruments

import app.EventSyncManager
import app.PhonePeSdkHelper
import app.logging.Logger
import com.valdano.intent.sdk.api.ppeInstruments.PhonePeUserAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.callbacks.EventEnum

internal suspend fun PhonePeUserAccount.consentNotGivenLauncher() {
    withContext(Dispatchers.Main) {
        val metaHashMap = mapOf("merchantCallbackName" to MerchantCallbackName.ON_CONSENT_NOT_GIVEN.name)

        try {
            val fct = PhonePeSdkHelper.getFactory()
            val eventManager = fct.get(EventSyncManager::class.java)
            val event = eventManager.createEvent(EventEnum.SDK_MERCHANT_CALLBACK_SENT.name)
            // The callback name goes in as the first argument and the map key as the second, the
            // same order the status event uses in fetchInstruments.
            metaHashMap.forEach { (key, value) ->
                event.put(value,key,)
            }
            eventManager.saveEvent(event)
        } catch (ee: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }
        // This runs even when event recording throws, because the catch above only logs a warning.
        userAccountProvider?.onConsentNotGiven()
    }
}
