/*
 * Builds a JSON error payload holding the code, the message when it is non-null and "os":
 * "Android". It returns that payload as Base64 of its UTF-8 bytes, and NO_WRAP keeps the output on
 * a single line.
 */
package app.bridge

import android.util.Base64
import errors.ErrorCode
import java.nio.charset.Charset
import org.json.JSONObject

object ErrorResponse  {

    fun encodeErrorResponse(
        code: ErrorCode?,
        message: String?
    ): String{
        try {
            val responseObj = JSONObject()
            responseObj.put("code", code)
            if(message !== null) {
                responseObj.put("message", message)
            }
            responseObj.put("os", "Android")
            return Base64.encodeToString(
                responseObj.toString().toByteArray(Charset.forName("UTF-8")),
                Base64.NO_WRAP
            )
        } catch (e: Exception) {
            throw e
        }
    }
}
