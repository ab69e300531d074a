/*
 * Constraint that carries the sub-entity id under the key subEntityId.
 */
package app.bridge2

class SubEntityIdConstraint(private val value: String) : Constraint("subEntityId", value) {
    override fun getValue(): Any? {
        return value
    }
}
