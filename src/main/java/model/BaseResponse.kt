package model

import org.json.JSONObject

/**
 * A JSON object read by field name; JSON null reads as null.
 */
open class BaseResponse {
    var data: JSONObject = JSONObject()

    operator fun get(key: String): Any? {
        val value = data.opt(key)
        return if (value == JSONObject.NULL) null else value
    }

    fun toJsonString(): String = data.toString()

    override fun toString(): String = toJsonString()
}
