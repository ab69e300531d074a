/*
 * Payment result carrying a redirect URL and the pay page context that goes with it.
 */
package pay.response

import paypage.PayPageContext

internal class PayPageRedirect(
    val redirectUrl: String?,
    val payPageContext: PayPageContext
) : PaymentResult()
