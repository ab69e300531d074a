package app.analytics

/**
 * The SDK's build configuration. The SDK only asks the factory for it; it carries no settings.
 */
internal class AppConfig
