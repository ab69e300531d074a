package app.payload

import app.PhonePeSdkHelper
import model.BaseResponse
import model.ResponseParser
import org.json.JSONObject

class DataForSdkRequest internal constructor() : BaseResponse() {
    var entries: MutableList<BaseResponse>? = null
    /**
     * Re-parses the JSON text so the request data is built by the same parser and response fields.
     */
    fun getSdkData(): BaseResponse {
        val dataForSdk = get("dataForSdk") as JSONObject?
        // falls back to an empty object when the response carries no "dataForSdk"
        return ResponseParser.parse((dataForSdk ?: JSONObject()).toString(), PhonePeSdkHelper.getFactory(), BaseResponse::class.java)!!
    }
}
