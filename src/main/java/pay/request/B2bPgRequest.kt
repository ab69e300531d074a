/*
 * Serializable payment request data (token, payment mode and headers) carried inside a Bundle.
 */
package pay.request

import java.io.Serializable

internal class B2bPgRequest(
    val token: String,
    val paymentModeJson: String?,
    val paymentModeType: String,
    val headers: Map<String, String>
) : Serializable
