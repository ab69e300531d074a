/*
 * Each subclass fixes the name and wraps one value. getValue is open, so a subclass may compute
 * the value instead.
 */
package app.bridge2

/** One named value sent to the wallet app with a request. */
abstract class Constraint(val name: String, private val constraintValue: Any?) {
    open fun getValue(): Any? = constraintValue
}

class AppIdConstraint(appId: String) : Constraint("appId", appId)

class FlowIdConstraint(flowId: String) : Constraint("flowId", flowId)

/**
 * Always "android".
 */
class PlatformConstraint : Constraint("platform", "android")

class AppVersionConstraint(appVersion: String) : Constraint("appVersion", appVersion)

class MerchantIdConstraint(merchantId: String) : Constraint("merchantId", merchantId)

/**
 * The amount is kept as a Long, not text.
 */
class AmountConstraint(amount: Long) : Constraint("amount", amount)
