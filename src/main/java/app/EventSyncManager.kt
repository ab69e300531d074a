/*
 * Buffers analytics events in one preference string and sends them in batches. saveEvent stamps
 * each event with session fields and a counter, then appends its JSON to the string with a "@%#"
 * separator. runSyncLoop, guarded by the shared syncRunning flag, calls submitBatch in repeated
 * rounds while the network is up, pausing between rounds and stopping after a configured timeout.
 * submitBatch hands the first batch to EventSender and writes the rest back. initialize must run
 * first, since objectFactory is lateinit.
 */
package app

import analytics.AnalyticsEvent
import analytics.ConfigStore
import analytics.JSONUtils
import android.net.ConnectivityManager
import app.logging.Logger
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import event.EventSender
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay
import org.json.JSONObject
import storage.LocalStore

internal class EventSyncManager : ObjectFactoryInitializationStrategy {
   /**
    * Set by initialize; reading it before then throws UninitializedPropertyAccessException.
    */
   lateinit var objectFactory: ObjectFactory


   override fun initialize(objectFactory: ObjectFactory, params: ObjectParams) {
      this.objectFactory = objectFactory
   }

   override fun isCachingAllowed(): Boolean {
      return true
   }

   // Takes up to batchSize stored events for sending and writes the rest back
   suspend fun submitBatch(analyticsManagerConfig: LocalStore, batchSize: Int) {
      val storedEvents = analyticsManagerConfig.getPreferences().getString("1bca992e", null)
      if (storedEvents != null && !storedEvents.isBlank()) {
         // The file is cleared before splitting, so unsent events must be saved back below, and
         // any saveEvent call made meanwhile starts a new string.
         analyticsManagerConfig.getPreferences().edit().clear().commit()

         val events: List<String> = storedEvents.split("@%#")

         val batchLength = Math.min(batchSize, events.size)
         val batch = Array(batchLength) { "" }

         var savedBackCount = 0

         // Example with batchSize 6: 8 events put indices 0-5 in the batch, the loop appends index
         // 6 with a separator and the check below appends index 7, so 2 are saved back; exactly 6
         // events save nothing back.
         if (events.size >= batchSize) {
            for (index in 0 until batchSize) {
               batch[index] = events[index]
            }

            val eventsToSave = StringBuilder()
            for (index in batchSize until events.size - 1) {
               eventsToSave.append(events[index])
               eventsToSave.append("@%#")
               savedBackCount++
            }

            if (events.size > batchSize) {
               eventsToSave.append(events.last())
               savedBackCount++
            }

            Logger.logTrace("EventIng", "total events = " + events.size + ", batch made of size = " + batchLength + ", events getting saved back into pref = " + savedBackCount)
            if (eventsToSave.length > 0) {
               val toSave = eventsToSave.toString()
               // Saved-back events are placed after anything saveEvent stored since the clear, so
               // newer events end up ahead of older unsent ones.
               val existing = analyticsManagerConfig.getPreferences().getString("1bca992e", null)
               analyticsManagerConfig.save("1bca992e", if (existing != null) "$existing@%#$toSave" else toSave)
            }
         } else if (!events.isEmpty()) {
            Logger.logInfo(null, "EventIng", "submitting smaller batch of size " + events.size)
            var index = 0
            for (storedEvent in events) {
               batch[index] = storedEvent
               index++
            }
         }

         // A missing primer token is sent as an empty string.
         val primerToken = PhonePeSdkHelper.getFactory().lookup("KEY_PRIMER_TOKEN") as String?
         EventSender.sendEvents(this.objectFactory, primerToken ?: "", batch)
      } else {
         Logger.logInfo(null, "EventIng", "no event to sync")
      }
   }

   suspend fun runSyncLoop() {
      // syncRunning lives in the companion, so only one loop runs across all instances; it is
      // reset on the disabled-batching return and in finally.
      if (syncRunning) {
         Logger.logInfo(null, "EventIng", "event job is already running, ignoring")
         return
      }
      syncRunning = true
      val analyticsManagerConfig: LocalStore = this.objectFactory.get(LocalStore::class.java)
      val scheduler = Executors.newSingleThreadScheduledExecutor()
      val configStore: ConfigStore = this.objectFactory.get(ConfigStore::class.java)
      if (!configStore.localStore.getPreferences().getBoolean("event_batching_enabled", true)) {
         Logger.logInfo(null, "EventIng", "event batching not enabled")
         syncRunning = false
         return
      }
      // Defaults: a 15 s pause between rounds, a 10 min overall timeout and 6 events per batch.
      val delayMs: Long = configStore.localStore.getPreferences().getLong("event_batching_delay_ms", 15000L)
      val timeoutMs: Long = configStore.localStore.getPreferences().getLong("event_batching_timeout_ms", 600000L)
      val batchSize: Int = configStore.localStore.getPreferences().getInt("event_batching_batch_size_int", 6)
      var keepSyncing = true
      // Stops the loop once the batching timeout has passed
      scheduler.schedule(Runnable {
         keepSyncing = false
         scheduler.shutdown()
      }, timeoutMs, TimeUnit.MILLISECONDS)

      try {
         // The timeout only flips keepSyncing, so the loop ends after the current submit and
         // delay, up to delayMs past the timeout; any exception ends the loop.
         while (keepSyncing) {
            val connectivityManager = this.objectFactory.context.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Without a connection the round still waits delayMs, and stored events stay for a
            // later round.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
               Logger.logInfo(null, "EventIng", "submitting event batch")
               this.submitBatch(analyticsManagerConfig, batchSize)
            } else {
               Logger.logInfo(null, "EventIng", "network not available for event ingestion")
            }

            delay(delayMs)
         }
      } catch (e: Exception) {
         Logger.logInfo(e, "EventIng", "caught error in event ingestion")
      } finally {
         Logger.logInfo(null, "EventIng", "event sync can now happen again")
         syncRunning = false
      }
   }

   /**
    * Copies transactionId, merchantOrderId, merchantUserId and flowId from factory lookups into
    * eventData when each is present. It then adds the session id with hyphens removed (empty if
    * none) and the next value of the shared counter.
    */
   private fun addSessionFields(event: AnalyticsEvent) {
      val transactionId = this.objectFactory.lookup("transactionId")
      if (transactionId != null) {
         JSONUtils.putJsonField(event.get("eventData") as JSONObject?, event.data, "transactionId", transactionId)
      }

      val merchantOrderId = this.objectFactory.lookup("merchantOrderId")
      if (merchantOrderId != null) {
         JSONUtils.putJsonField(event.get("eventData") as JSONObject?, event.data, "merchantOrderId", merchantOrderId)
      }

      val merchantUserId = this.objectFactory.lookup("merchantUserId")
      if (merchantUserId != null) {
         JSONUtils.putJsonField(event.get("eventData") as JSONObject?, event.data, "merchantUserId", merchantUserId)
      }

      val flowId = this.objectFactory.lookup("flowId")
      if (flowId != null) {
         JSONUtils.putJsonField(event.get("eventData") as JSONObject?, event.data, "flowId", flowId)
      }

      val sessionId: String? = this.objectFactory.sessionId?.replace("-", "")

      event.put(sessionId ?: "", "sessionId")
      event.put(eventCounter.getAndIncrement(), "sdkEventCounter")
   }

   fun saveEvent(event: AnalyticsEvent) {
      try {
         val factory: ObjectFactory = PhonePeSdkHelper.getFactory()
         // Events are dropped silently when batching or ingestion is turned off in config.
         if (this.isBatchingEnabled()) {
            addSessionFields(event)
            val eventJsonString = event.toJsonString()

            Logger.logInfo(null, "EventIng", "new event to save= $eventJsonString")
            val localStore = factory.get(LocalStore::class.java)
            val createBatch = localStore.getPreferences().getString("1bca992e", null)
            // The first event is stored bare; later ones are joined with "@%#", the separator that
            // submitBatch and EventSizeLimitCheck split on.
            val saveEvent: String = if (createBatch != null) {
               "$createBatch@%#$eventJsonString"
            } else {
               eventJsonString
            }

            localStore.save("1bca992e", saveEvent)
         }
      } catch (e: Exception) {
         Logger.logInfo(e, "EventIng", "exception while saving event")
      }
   }

   private fun isBatchingEnabled(): Boolean {
      val configStore: ConfigStore? = this.objectFactory.get(ConfigStore::class.java)
      // Both flags default to true, so missing keys count as enabled; a null ConfigStore disables
      // saving.
      return configStore != null && configStore.localStore.getPreferences().getBoolean("event_batching_enabled", true) && configStore.localStore.getPreferences().getBoolean("event_batching_event_ingestion_enabled", true)
   }

   /**
    * Returns a factory-made event with the name put under the "eventName" key, ready to pass to
    * saveEvent.
    */
   fun createEvent(eventName: String): AnalyticsEvent {
      val event: AnalyticsEvent = this.objectFactory.get(AnalyticsEvent::class.java)
      event.put(eventName, "eventName")
      return event
   }

   companion object {

      var syncRunning: Boolean = false
         internal set

      val eventCounter = AtomicLong()
   }
}
