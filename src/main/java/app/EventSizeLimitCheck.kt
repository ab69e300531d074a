/*
 * Trims locally stored analytics events when there are too many of them. After syncing config, it
 * counts the events in the stored-events preference by their "@%#" separators and compares the
 * count with "event_local_event_size_limit", which defaults to 100. Over the limit, it wipes the
 * preference file and records one SDK_EVENTS_FLUSHED event through EventSyncManager. Any failure
 * is logged and swallowed.
 */
package app

import analytics.ConfigStore
import app.logging.Logger
import storage.LocalStore

internal object EventSizeLimitCheck {
   suspend fun check() {
      PhonePeSdkHelper.syncConfig()
      try {
         val storedEvents = PhonePeSdkHelper.getFactory().get(LocalStore::class.java).getPreferences().getString("1bca992e", null)
         if (storedEvents != null && !storedEvents.isBlank()) {
            val factory = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java).objectFactory
            val limit = factory.get(ConfigStore::class.java).localStore.getPreferences().getLong("event_local_event_size_limit", 100L)

            // Stored events are joined by "@%#", so the count is separators + 1
            var eventCount = 0
            if (!storedEvents.isBlank()) {
               var count = 1
               var index = 0
               while (index != -1) {
                  index = storedEvents.indexOf("@%#", index)
                  if (index != -1) {
                     count++
                     index += "@%#".length
                  }
               }
               eventCount = count
            }

            // Example with the default limit of 100: 101 stored events trigger the flush, while
            // exactly 100 do not.
            if (eventCount > limit) {
               Logger.logInfo(null, "PpeInternal", "flushing all events")
               // clear() removes every key in this preference file, not only the events key; the
               // flush event saved next starts a fresh event string.
               PhonePeSdkHelper.getFactory().get(LocalStore::class.java).getPreferences().edit().clear().commit()

               try {
                  val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
                  eventSyncManager.saveEvent(eventSyncManager.createEvent("SDK_EVENTS_FLUSHED"))
               } catch (e: Exception) {
                  Logger.logWarning("EventDebug", "error in send event")
               }
            }
         }
      } catch (e: Exception) {
         Logger.logInfo(e, "PpeInternal", "failure while checking local event size limit")
      }
   }
}
