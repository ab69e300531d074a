package app.logging

import app.logging.config.LogConfig
import android.util.Log

/**
 * Only logInfo reaches logcat, and only while settings.enabled is true; trace, debug, warning and
 * quiet calls write nothing.
 */
internal object Logger {
    var settings: LogConfig = LogConfig(false)

    fun logTrace(tag: String?, message: String) {
        // Messages at this level are not written out.
    }

    fun logDebug(tag: String?, message: String) {
        logTrace(tag, message)
    }

    fun logInfo(e: Exception?, tag: String?, message: String) {
        if (settings.enabled) {
            if (e != null) {
                // A null tag still gets the suffix and logs as "null_PPE".
                Log.i(tag + "_PPE", message, e)
            } else {
                Log.i(tag + "_PPE", message)
            }
        }
    }

    fun logInfo(tag: String?, message: String) {
        logInfo(null, tag, message)
    }

    fun logWarning(tag: String?, message: String) {
        // Messages at this level are not written out.
    }

    fun logQuietly(tag: String?, message: String?) {
        // Messages at this level are not written out.
    }
}
