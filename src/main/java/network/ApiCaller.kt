/*
 * Sends a synchronous POST built by HttpRequestFactory and refuses to run on the main thread.
 */
package network

import android.os.Looper
import app.logging.Logger

internal object ApiCaller {
    fun postRequest(
        factory: ApiService?,
        url: String?,
        body: String?,
        headers: MutableMap<String, String>
    ): ApiResponse {
        var response: ApiResponse
        (factory as HttpRequestFactory).also {
            // factory must be an HttpRequestFactory or the cast throws. A call from the main
            // looper thread throws before any request is built.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                throw Exception("don't make network call on main thread")
            }
            val request = HttpRequestFactory.buildRequest(url, true, headers, body, it.objectFactory)
            Logger.logTrace("APIManager", "making POST req: $url")
            response = request.execute()
        }
        return response
    }
}
