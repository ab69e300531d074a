package app.payload

import model.BaseResponse
import model.ResponseParser
import org.json.JSONObject

class DataForSdkRequest internal constructor() : BaseResponse() {
    var entries: ArrayList<Any?>? = null
    /**
     * Re-parses the JSON text so SdkData is built by the same parser and response fields.
     */
    fun getSdkData(): SdkData {
        val dataForSdk = getField("dataForSdk") as JSONObject?
        // falls back to an empty SdkData when the response carries no "dataForSdk"
        return ResponseParser.fromJsonString((dataForSdk ?: SdkData()).toString(), responseFields, SdkData::class.java) as SdkData
    }
}
