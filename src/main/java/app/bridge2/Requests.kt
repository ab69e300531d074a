package app.bridge2

import app.ObjectFactory
import app.PhonePeSdkHelper

/** Sent by init: binds the wallet app's service so that later requests find it ready. */
object DefaultInitConfig : BaseRequest("establishBridge") {
    override fun getConstraints(): List<Constraint> = buildConstraints(PhonePeSdkHelper.getFactory())
}

/** Asks the wallet app whether the user has a registered UPI account. */
class UpiRegistrationCheck(private val objectFactory: ObjectFactory) : BaseRequest("isUPIAccountRegistered") {
    override fun getConstraints(): List<Constraint> = buildConstraints(objectFactory)
}

/** Asks the wallet app whether the phone number (SHA-256 hex) belongs to a valid user. */
class UserValidationRequest(private val objectFactory: ObjectFactory, private val hashedPhoneNumber: String) : BaseRequest("validateUser") {
    override fun getConstraints(): List<Constraint> {
        val constraints = buildConstraints(objectFactory)
        constraints.add(HashedPhoneNumberConstraint(hashedPhoneNumber))
        return constraints
    }
}
