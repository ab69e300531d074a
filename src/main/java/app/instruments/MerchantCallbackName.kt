package app.instruments

/** The merchant callbacks of the saved-instruments feature, as recorded in events. */
enum class MerchantCallbackName {
    ON_CONSENT_GIVEN,
    ON_CONSENT_NOT_GIVEN,
    SHOW_LINK_BUTTON,
    HIDE_LINK_BUTTON,
    ON_INSTRUMENTS_READY
}
