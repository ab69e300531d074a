/*
 * Routes JavaScript console output from a WebView into the app's logging helpers, choosing a
 * helper by the message's level and passing along its text, line number and source id.
 */
package app.webchrome

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class ConsoleLogChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Each of the five levels has its own branch, and TIP and DEBUG share one helper; any
        // other value is dropped without logging.
        when (consoleMessage.messageLevel()) {
            ConsoleMessage.MessageLevel.TIP -> {
                logThrowableConsole(
                    consoleMessage.message(),
                    consoleMessage.lineNumber(),
                    consoleMessage.sourceId()
                )
            }

            ConsoleMessage.MessageLevel.LOG -> {
                logErrorConsole(
                    consoleMessage.message(),
                    consoleMessage.lineNumber(),
                    consoleMessage.sourceId()
                )
            }

            ConsoleMessage.MessageLevel.WARNING -> {
                logDebugConsole(
                    consoleMessage.message(),
                    consoleMessage.lineNumber(),
                    consoleMessage.sourceId()
                )
            }

            ConsoleMessage.MessageLevel.ERROR -> {
                logWarningConsole(
                    consoleMessage.message(),
                    consoleMessage.lineNumber(),
                    consoleMessage.sourceId()
                )
            }

            ConsoleMessage.MessageLevel.DEBUG -> {
                logThrowableConsole(
                    consoleMessage.message(),
                    consoleMessage.lineNumber(),
                    consoleMessage.sourceId()
                )
            }

            else -> {}
        }
        // Returning false reports the message as not handled, so the WebView may still apply its
        // own default console handling.
        return false
    }
}
