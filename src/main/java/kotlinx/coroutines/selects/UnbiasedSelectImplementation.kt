/*
 * Extends SelectImplementation with a null argument, and each of its three overrides ends by
 * throwing NullPointerException, so none of them returns normally.
 */
package kotlinx.coroutines.selects

import java.util.Collections

import kotlin.PublishedApi

@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {
    /**
     * The catch replaces any Throwable raised inside the try block with a new
     * NullPointerException.
     */
    final override suspend fun t(): Any? {
        try {
            Collections.shuffle(null)
            throw NullPointerException()
        } catch (e: Throwable) {
            throw NullPointerException()
        }
    }

    final override fun z(impl: SelectClause0Impl, function: Function1<*, *>) {
        throw NullPointerException()
    }

    final override fun A(clause: SelectClause1<*>, function: Function2<*, *, *>) {
        throw NullPointerException()
    }
}
