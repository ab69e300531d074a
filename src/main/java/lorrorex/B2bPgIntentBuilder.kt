/*
 * Turns a TransactionRequest into an Intent for B2bPgActivity and reports the payment to
 * PaymentEventTracker. Both paths read the "paymentMode" object of the request JSON. createIntent
 * passes that object on as a string, together with its "type", inside a B2bPgRequest.
 * sendPaymentEvent reduces it to a numeric code, which PaymentEventTracker maps to a label.
 */
package lorrorex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ObjectFactory
import app.analytics.PgVersion
import app.logging.Logger
import com.valdano.intent.sdk.api.models.transaction.paymentMode.B2bPgPaymentModeType
import com.valdano.intent.sdk.api.models.transaction.primitive.TransactionRequest
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import org.json.JSONObject
import pay.request.B2bPgRequest

internal class B2bPgIntentBuilder {

    fun sendPaymentEvent(appContext: ObjectFactory?, request: TransactionRequest) {
        val paymentModeType = extractPaymentModeType(request.requestJSON)
        val requestJSON = request.requestJSON
        // PPE_INTENT gives 4 when oneClickPay is true, 2 when instrumentConstraints is absent or
        // empty, 1 otherwise, and 0 when paymentMode is missing. UPI_INTENT gives 3, and any other
        // type, including "", gives 0. Example: PPE_INTENT with instrumentConstraints set and no
        // oneClickPay yields 1, labelled ACCOUNT.
        val paymentModeCode = extractPaymentModeType(requestJSON).let {paymentModeType ->
            if(paymentModeType == B2bPgPaymentModeType.PPE_INTENT.name) {
                val paymentModeJSON = try {
                    JSONObject(requestJSON).optJSONObject("paymentMode")
                } catch (e: Exception) {
                    Logger.logWarning(
                        "B2bPgV2SimpleImpl",
                        "error while extracting payment mode from json req : ${e.message}"
                    )
                    null
                }
                // Null here means the JSON failed to parse, or paymentMode is absent or not an
                // object.
                if (paymentModeJSON == null) {
                    0
                } else if(paymentModeJSON.optBoolean("oneClickPay")) {
                    4
                } else{
                    if(paymentModeJSON.optString("instrumentConstraints").isNullOrEmpty()) {
                        2
                    } else {
                        1
                    }
                }
            } else if(paymentModeType == B2bPgPaymentModeType.UPI_INTENT.name) {
                3
            } else {
                0
            }
        }
        PaymentEventTracker.trackPaymentEvent(appContext, request.orderId, request.targetAppPackageName, paymentModeType, request.toString(), PgVersion.PG_PAY_V2_SIMPLE, paymentModeCode)
    }

    companion object {
        fun createIntent(
            context: Context,
            appContext: ObjectFactory?,
            request: TransactionRequest
        ): Intent {
            Logger.logInfo(null, "B2bPgV2SimpleImpl", "preparing intent")
            val token = request.token
            val requestJSON = request.requestJSON
            var paymentModeJSONSt: String = ""

            try {
                // optString on an object value returns its JSON text, so the activity receives the
                // whole paymentMode object as a string. It stays "" when the key is absent or
                // parsing fails.
                paymentModeJSONSt = JSONObject(requestJSON).optString("paymentMode", "")
            } catch (e: Exception) {
                Logger.logWarning(
                    "B2bPgV2SimpleImpl",
                    "error while extracting payment mode from json req : ${e.message}"
                )
            }
            val paymentModeType = extractPaymentModeType(request.requestJSON)
            val headers = request.headers
            val b2bPgRequest = B2bPgRequest(token, paymentModeJSONSt, paymentModeType, headers)
            val targetAppPackageName = request.targetAppPackageName

            val extra = Bundle()
            extra.putParcelable("data_factory", appContext)
            extra.putSerializable("request", b2bPgRequest)
            extra.putString("openIntentWithApp", targetAppPackageName)
            val intent = Intent(context, B2bPgActivity::class.java)
            intent.putExtras(extra)
            // SINGLE_TOP with CLEAR_TOP brings an existing B2bPgActivity in the task to the front
            // and clears the activities above it, instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        /**
         * Returns paymentMode.type, or "" in any of these cases: the JSON is null or invalid,
         * paymentMode is missing (the resulting null dereference is caught), or type is absent.
         */
        fun extractPaymentModeType(requestJSON: String?): String {
            var paymentModeType = ""
            try {
                paymentModeType =
                    JSONObject(requestJSON).optJSONObject("paymentMode").optString("type", "")
                Logger.logInfo(null, "B2bPgV2SimpleImpl", "extracted paymentModeType = $paymentModeType")
            } catch (e: Exception) {
                Logger.logWarning(
                    "B2bPgV2SimpleImpl",
                    "error while extracting payment mode type from json req : ${e.message}"
                )
            }
            return paymentModeType
        }
    }
}
