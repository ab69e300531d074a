package pay.response

import android.os.Bundle

/** What the pay view model posts to the payment screen. */
internal abstract class ApiResult

/** How the pay API answered. */
internal abstract class PaymentResult

internal class ApiError(val errorMessage: String) : PaymentResult()

internal class ErrorResult(val errorDetails: String?) : PaymentResult()

/** UPI collect: the request went to the user's UPI app; nothing to open here. */
internal object CollectResult : PaymentResult()

/** Open the intent URL in the target UPI app. */
internal class IntentLaunchResult(val intentUrl: String, val targetPackageName: String) : PaymentResult()

/** The end of the payment: what the merchant app gets back. */
internal class TransactionResult(val cancelled: Boolean?, val txnResult: String?) : ApiResult() {
    var extras: Bundle? = null
}
