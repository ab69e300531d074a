package analytics

import model.BaseResponse
import org.json.JSONObject

/**
 * One SDK event, shaped {"eventName": ..., "eventData": {...}}.
 */
class AnalyticsEvent : BaseResponse() {
    init {
        data = JSONObject().put("eventData", JSONObject())
    }

    /** Sets eventName, or a field of eventData; note the order: value first. */
    fun put(value: Any?, key: String) {
        if (key == "eventName") {
            data.put(key, value)
        } else {
            JSONUtils.putJsonField(get("eventData") as JSONObject?, data, key, value)
        }
    }
}
