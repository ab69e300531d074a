/*
 * Whether Logger.logInfo writes to logcat; false silences all output.
 */
package app.logging.config

data class LogConfig(val enabled: Boolean)
