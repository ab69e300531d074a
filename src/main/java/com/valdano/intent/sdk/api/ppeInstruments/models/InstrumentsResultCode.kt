/*
 * Lists the outcomes an instruments request can report: SUCCESS or one failure reason, such as a
 * timeout, invalid token or missing app.
 */
package com.valdano.intent.sdk.api.ppeInstruments.models

enum class InstrumentsResultCode {
    SUCCESS,
    APP_COMM_FAILED,
    API_TIME_OUT,
    INVALID_API_RESPONSE,
    SDK_INIT_NOT_CALLED,
    INVALID_TOKEN,
    APP_NOT_INSTALLED,
    FEATURE_NOT_ENABLED,
    NETWORK_UNAVAILABLE,
    OLD_APP,
    DUPLICATE_INTENT_LAUNCH
}
