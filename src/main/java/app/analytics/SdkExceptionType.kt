/*
 * A single constant, NULL_OBJECT_FACTORY, carrying no data or message.
 */
package app.analytics

enum class SdkExceptionType {
    NULL_OBJECT_FACTORY
}
