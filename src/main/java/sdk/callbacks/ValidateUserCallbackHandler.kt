/*
 * Turns a raw string result into a UserValidityStatus for a UserValidityCallback and passes it on
 * through sendValidateUserResult. The status comes from the isPhoneNumberValid flag when the JSON
 * parses. A JSON error gives false, and a null or empty result gives true.
 */
package sdk.callbacks

import com.valdano.intent.sdk.api.UserValidityCallback
import com.valdano.intent.sdk.api.UserValidityStatus
import com.valdano.intent.sdk.api.sendValidateUserResult
import org.json.JSONException
import org.json.JSONObject

internal class ValidateUserCallbackHandler(val callback: UserValidityCallback) : Function1<String?, Unit> {
    override fun invoke(result: String?) {
        result?.takeIf { it.isNotEmpty() }?.let {
            try {
                // optBoolean returns false when the key is missing, so {} counts as an invalid
                // number.
                val isPhoneNumberValid = JSONObject(it).optBoolean("isPhoneNumberValid")
                sendValidateUserResult(UserValidityStatus.getValidityStatus(isPhoneNumberValid),callback)
            } catch (e: JSONException) {
                sendValidateUserResult(UserValidityStatus.getValidityStatus(false),callback)
            }
        } ?: run {
            sendValidateUserResult(UserValidityStatus.getValidityStatus(true),callback)
        }
    }
}
