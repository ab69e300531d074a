/*
 * Request for a one-click payment: the base constraints plus the sub-entity id and the amount.
 */
package app.bridge2

import app.ObjectFactory

class OneClickPaymentRequest internal constructor(private val objectFactory: ObjectFactory, private val subEntityId: String?, private val amount: Long) : BaseRequest("oneClickPayment") {
    override fun getConstraints(): List<Constraint> {
        val constraints = buildConstraints(objectFactory)
        // A null subEntityId throws here.
        constraints.add(SubEntityIdConstraint(subEntityId!!))
        constraints.add(AmountConstraint(amount))
        return constraints
    }
}
