package analytics

import org.json.JSONObject

object JSONUtils {
    /** Puts the field into target, or into fallback when there is no target; null is kept as JSON null. */
    fun putJsonField(target: JSONObject?, fallback: JSONObject, key: String, value: Any?) {
        (target ?: fallback).put(key, value ?: JSONObject.NULL)
    }
}
