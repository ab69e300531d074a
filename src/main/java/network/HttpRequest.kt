/*
 * Performs one blocking HTTP GET or POST from ObjectFactory params and returns an ApiResponse
 * instead of throwing on I/O errors. initialize must run before execute, because execute uses
 * objectFactory to get the hostname verifier for HTTPS. Caching is off, so each request object
 * keeps its own params. A non-2xx answer still has its error stream read into body, with isSuccess
 * false.
 */
package network

import app.ObjectFactory
import app.ObjectParams
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * One HTTP call, built by HttpRequestFactory from the params url, isPost, useCache, headers and
 * body. HTTPS hosts are checked by PhonePeHostnameVerifier.
 */
internal class HttpRequest : ObjectFactoryInitializationStrategy {
    private lateinit var objectFactory: ObjectFactory
    private var url: String? = null
    private var isPost = false
    private var useCache = false
    private var headers: Map<*, *> = emptyMap<String, String>()
    private var body: String? = null

    override fun initialize(objectFactory: ObjectFactory, params: ObjectParams) {
        this.objectFactory = objectFactory
        url = params.get("url", null) as String?
        isPost = params.get("isPost", false) as Boolean
        // These casts throw ClassCastException when a param holds another type.
        useCache = params.get("useCache", false) as Boolean
        headers = params.get("headers", emptyMap<String, String>()) as Map<*, *>
        body = params.get("body", null) as String?
    }

    override fun isCachingAllowed(): Boolean = false

    fun execute(): ApiResponse {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            if (connection is HttpsURLConnection) {
                connection.hostnameVerifier = objectFactory.get(PhonePeHostnameVerifier::class.java)
            }
            // Connecting gives up after 15 s and each read after 30 s. Both timeouts throw an
            // IOException, which the catch below turns into a failed response.
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            connection.useCaches = useCache
            connection.requestMethod = if (isPost) "POST" else "GET"
            // Entries with a null key or value are skipped, and the others are sent as their
            // toString text.
            for ((key, value) in headers) {
                if (key != null && value != null) {
                    connection.setRequestProperty(key.toString(), value.toString())
                }
            }
            val requestBody = body
            if (isPost && requestBody != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(requestBody.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            val success = code in 200..299
            // errorStream can be null when no error body was sent, and the response body is then
            // null.
            val stream = if (success) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
            ApiResponse(success, code, text, connection.responseMessage)
        } catch (e: IOException) {
            ApiResponse(false, -1, null, e.message)
        } finally {
            connection?.disconnect()
        }
    }
}
