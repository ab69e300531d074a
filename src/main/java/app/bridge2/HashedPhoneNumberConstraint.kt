/*
 * Constraint that carries a hashed phone number under the key hashedPhoneNumber.
 */
package app.bridge2

class HashedPhoneNumberConstraint(private val value: String) : Constraint("hashedPhoneNumber", value) {
    override fun getValue(): Any? {
        return value
    }
}
