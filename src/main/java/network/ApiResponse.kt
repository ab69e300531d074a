package network

/** The outcome of one HTTP call: body is the response text, or the error text on failure. */
internal class ApiResponse(
    val isSuccess: Boolean,
    val responseCode: Int,
    val body: String?,
    val responseMessage: String?
)
