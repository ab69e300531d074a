/*
 * Turns a request's constraints into a JSON object keyed by each constraint's name. It also
 * supplies the shared base list of constraints that each concrete request starts from and may
 * extend.
 */
package app.bridge2

import app.ObjectFactory
import app.analytics.AppDetails
import org.json.JSONObject

abstract class BaseRequest(val name: String?) {
    abstract fun getConstraints(): List<Constraint>
    /**
     * Rebuilt on every read by calling getConstraints afresh; a later constraint with the same
     * name overwrites an earlier one in the object.
     */
    val jsonString: String
        get() {
            val jsonObject = JSONObject()
            for (c in getConstraints()) {
                jsonObject.put(c.name, c.getValue())
            }
            return jsonObject.toString()
        }

    companion object {
        /**
         * Missing ids or app version become empty strings, so all five base entries are always
         * present; the list is mutable so callers can append to it.
         */
        fun buildConstraints(objectFactory: ObjectFactory): ArrayList<Constraint> {
            return arrayListOf(
                    AppIdConstraint(ObjectFactory.getValue("com.valdano.android.sdk.AppId") as String? ?: ""),
                    FlowIdConstraint(ObjectFactory.getValue("flowId") as String? ?: ""),
                    PlatformConstraint(),
                    AppVersionConstraint(objectFactory.get(AppDetails::class.java).appVersion ?: ""),
                    MerchantIdConstraint(ObjectFactory.getValue("com.valdano.android.sdk.MerchantId") as String? ?: "")
            )
        }
    }
}
