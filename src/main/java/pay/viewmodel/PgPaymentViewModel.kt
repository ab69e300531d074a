/*
 * View model that holds the bundle's payment request, a pay page context filled during the payment
 * call, and a main-thread scope cancelled when the view model is cleared.
 */
package pay.viewmodel

import android.os.Bundle
import app.ObjectFactory
import paypage.PayPageContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import pay.request.B2bPgRequest

internal class PgPaymentViewModel(
    objectFactory: ObjectFactory, bundle: Bundle?
) : BasePayPageViewModel(objectFactory, bundle) {

    private val job: Job = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)
    val pageContext: PayPageContext = PayPageContext()
    /**
     * Construction throws NullPointerException when the bundle or its request entry is missing.
     */
    val request = (bundle?.getSerializable(
        "request"
    )
        ?: throw NullPointerException("null cannot be cast to non-null type com.valdano.intent.sdk.ui.b2bPg.models.enums.B2bPgV2RequestInternal")) as B2bPgRequest

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
