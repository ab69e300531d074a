/*
 * Wraps a PaymentResult as an ApiResult so it can be posted through the result LiveData.
 */
package pay.response

internal class ResponseEvent(
    val response: PaymentResult
): ApiResult()
