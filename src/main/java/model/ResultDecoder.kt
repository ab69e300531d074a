/*
 * Flattens a UPI app's result intent into a BaseResponse. Each non-null extra becomes a string
 * field, and then the response pairs are put over them, so a pair wins over an extra with the same
 * key. A missing intent or empty extras give null.
 */
package model

import android.content.Intent
import org.json.JSONObject

/**
 * Reads a UPI app's result: its extras, and the fields of its "response" text
 * ("txnId=..&responseCode=..&Status=..&txnRef=..").
 */
object ResultDecoder {
    fun decode(intent: Intent?): BaseResponse? {
        val extras = intent?.extras ?: return null
        if (extras.isEmpty) {
            return null
        }
        val json = JSONObject()
        for (key in extras.keySet()) {
            @Suppress("DEPRECATION")
            val value = extras.get(key) ?: continue
            json.put(key, value.toString())
        }
        extras.getString("response")?.split("&")?.forEach { pair ->
            val index = pair.indexOf('=')
            // Skips pairs with no '=' or an empty key, and "a=b=c" stores a as "b=c".
            if (index > 0) {
                json.put(pair.substring(0, index), pair.substring(index + 1))
            }
        }
        return BaseResponse().also { it.data = json }
    }
}
