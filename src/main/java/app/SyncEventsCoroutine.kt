package app

import app.logging.Logger2

suspend fun syncEvents() {
    try {
        Logger2.logInfo("PpeInternal", "syncing events")
        PhonePeSdkHelper.getFactory()[EventSyncManager::class.java].runSyncLoop()
    } catch (e: Exception) {
        Logger2.logInfo(e, "PpeInternal", "failure in event api")
    }
}
