/*
 * Bundles an authorization token and factory for one upload; events aren't stored.
 */
package event

import app.ObjectFactory

class EventBatch(
        val authorization: String?,
        events: Array<String>,
        val objectFactory: ObjectFactory
) {
}
