/*
 * Request named getUserMappingId that sends only the shared base constraints.
 */
package app.bridge2

import app.ObjectFactory

class UserMappingIdRequest(private val objectFactory: ObjectFactory) : BaseRequest("getUserMappingId") {
    override fun getConstraints(): List<Constraint> {
        return buildConstraints(objectFactory)
    }
}
