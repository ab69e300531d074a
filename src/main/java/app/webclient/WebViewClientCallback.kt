/*
 * Receives a page's HTTP error (url, error, optional title) and its load completion.
 */
package app.webclient

interface WebViewClientCallback {
    fun onReceivedHttpError(url: String, error: String, title: String?)

    fun onPageLoaded()
}
