/*
 * Names the reasons a link button is hidden, such as granted consent.
 */
package com.valdano.intent.sdk.api.ppeInstruments.models

enum class LinkButtonHideReason {
    CONSENT_GRANTED,
    CONSENT_LIMIT_BREACHED,
    INVALID_CONSENT_URL,
    PPE_APP_NOT_FOUND_TO_HANDLE_INTENT
}
