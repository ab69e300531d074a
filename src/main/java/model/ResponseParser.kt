package model

import app.ObjectFactory
import org.json.JSONException
import org.json.JSONObject

object ResponseParser {
    /** The JSON text as the given response type, or null when it is missing or not a JSON object. */
    fun <T : BaseResponse> parse(json: String?, objectFactory: ObjectFactory, type: Class<T>): T? {
        if (json.isNullOrBlank()) {
            return null
        }
        return try {
            val parsed = JSONObject(json)
            objectFactory.get(type).also { it.data = parsed }
        } catch (e: JSONException) {
            null
        }
    }
}
