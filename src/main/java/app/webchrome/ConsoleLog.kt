/*
 * Sends a web page's console messages to the app logger under the tag WebConsole, one function per
 * console level, all formatted by consoleLine.
 */
package app.webchrome

import app.logging.Logger

private fun consoleLine(message: String?, lineNumber: Int, sourceId: String?): String =
    "$message -- line $lineNumber of $sourceId"

fun logThrowableConsole(message: String?, lineNumber: Int, sourceId: String?) {
    Logger.logInfo("WebConsole", consoleLine(message, lineNumber, sourceId))
}

fun logErrorConsole(message: String?, lineNumber: Int, sourceId: String?) {
    Logger.logInfo("WebConsole", consoleLine(message, lineNumber, sourceId))
}

fun logDebugConsole(message: String?, lineNumber: Int, sourceId: String?) {
    Logger.logDebug("WebConsole", consoleLine(message, lineNumber, sourceId))
}

fun logWarningConsole(message: String?, lineNumber: Int, sourceId: String?) {
    Logger.logWarning("WebConsole", consoleLine(message, lineNumber, sourceId))
}
