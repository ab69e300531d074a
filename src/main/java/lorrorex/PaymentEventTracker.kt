/*
 * Builds and saves an SDK_API_CALLED event for a payment. The event is named by the PG version and
 * carries the merchant request, the target package, the mode type and a label for the numeric mode
 * code computed by B2bPgIntentBuilder.
 */
package lorrorex

import app.EventSyncManager
import app.ObjectFactory
import app.PhonePeSdkHelper
import app.analytics.PgVersion
import app.logging.Logger

internal object PaymentEventTracker {

    fun trackPaymentEvent(appContext: ObjectFactory?, orderId: String, targetAppPackageName: String?, paymentModeType: String,  merchantRequest: String, pgVersion: PgVersion, paymentInternalApi: Int) {
        ObjectFactory.put(orderId, "merchantOrderId")
        val eventFields = mapOf("merchantRequest" to merchantRequest,
            "packageName" to (targetAppPackageName?:""),
            "paymentModeType" to paymentModeType,
            "paymentModeDetails" to when (paymentInternalApi) {
                3 -> "UPI_DIRECT"
                2 -> "PPE_DIRECT"
                1 -> "ACCOUNT"
                0 -> ""
                4 -> "ONE_CLICK_PAY"
                else -> throw NullPointerException()
            }
        )
        // The linked map keeps sdkApiName first, followed by the fields in insertion order.
        val eventBody = linkedMapOf<String, String>("sdkApiName" to pgVersion.name).apply {
            if(eventFields.isNotEmpty()) {
                this.putAll(eventFields)
            }
        }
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
