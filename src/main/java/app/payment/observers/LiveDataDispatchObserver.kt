/*
 * Routes LiveData updates to one of two payment screens, chosen by kind. Kind 0 passes an
 * ApiResult to B2bPgActivity's response handler, and kind 1 passes a nullable Boolean loading
 * state to its loading handler. Any other kind treats the target as a WebPaymentFragment.
 */
package app.payment.observers

import androidx.lifecycle.Observer
import app.webfragment.WebPaymentFragment
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import events.JsCallEvent
import pay.response.ApiResult
import runnables.ConsumeRunnable

class LiveDataDispatchObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The target and value types must match the kind, or the casts throw.
                B2bPgActivity.handleApiResponse(target as B2bPgActivity, value as ApiResult)
            }
            1 -> {
                B2bPgActivity.handleLoadingState(target as B2bPgActivity, value as Boolean?)
            }
            else -> {
                val fragment = target as WebPaymentFragment

                // Values other than JsCallEvent are ignored; the payload is consumed on the main
                // thread, and requireActivity throws if the fragment is detached.
                if (value is JsCallEvent) {
                    val payload = value.payload
                    fragment.requireActivity().runOnUiThread(ConsumeRunnable(1, fragment, payload))
                }
            }
        }
    }
}
