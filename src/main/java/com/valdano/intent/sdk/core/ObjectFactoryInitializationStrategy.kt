package com.valdano.intent.sdk.core

import app.ObjectFactory
import app.ObjectParams

/**
 * A class that ObjectFactory builds and then hands itself and the build parameters to.
 */
interface ObjectFactoryInitializationStrategy {
    fun initialize(objectFactory: ObjectFactory, params: ObjectParams)

    /** True when ObjectFactory.get may hand out one shared instance. */
    fun isCachingAllowed(): Boolean
}
