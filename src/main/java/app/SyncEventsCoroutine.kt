/*
 * Runs the event sync loop of the shared factory's EventSyncManager, logging and swallowing any
 * failure, including a missing factory.
 */
package app

import app.logging.Logger

suspend fun syncEvents() {
    try {
        Logger.logInfo("PpeInternal", "syncing events")
        PhonePeSdkHelper.getFactory()[EventSyncManager::class.java].runSyncLoop()
    } catch (e: Exception) {
        Logger.logInfo(e, "PpeInternal", "failure in event api")
    }
}
