package payload

import org.json.JSONObject

/**
 * Builds a JSON request body field by field.
 */
class RequestBuilder2 {
    private val body = JSONObject()

    fun addJson(value: Any?, key: String) {
        body.put(key, value ?: JSONObject.NULL)
    }

    fun build(): String = body.toString()
}
