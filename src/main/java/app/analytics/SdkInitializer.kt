/*
 * Provides a factory initialization strategy that allows caching, along with a helper that
 * prefixes a message with "msg : " and logs it as a warning under the given tag.
 */
package app.analytics

import app.EventSyncManager
import app.ObjectFactory
import app.ObjectParams
import app.logging.Logger
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy

class SdkInitializer : ObjectFactoryInitializationStrategy {

    fun logMessage(tag : String?, msg: String){
        val message = "msg : ".plus(msg)
        Logger.logWarning(tag = tag, message = message)
    }

    override fun initialize(factory: ObjectFactory, params: ObjectParams) {
        val eventManager = factory.get(EventSyncManager::class.java) as EventSyncManager
    }

    override fun isCachingAllowed(): Boolean = true
}
