package analytics

import app.ObjectFactory
import app.ObjectParams
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import storage.LocalStore

/**
 * The SDK settings that the config sync stores (event batching, validity, payment options).
 */
class ConfigStore : ObjectFactoryInitializationStrategy {
    val localStore = LocalStore("valdano_sdk_config")

    override fun initialize(objectFactory: ObjectFactory, params: ObjectParams) {
        localStore.initialize(objectFactory, params)
    }

    override fun isCachingAllowed(): Boolean = true
}
