/*
 * Forwards an instruments result to the current userAccountProvider and does nothing when none is
 * set; the list cast to List<Instrument> is unchecked, so its elements are not checked here.
 */
package app.instruments

import com.valdano.intent.sdk.api.ppeInstruments.PhonePeUserAccount
import com.valdano.intent.sdk.api.ppeInstruments.models.Instrument
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode

fun instrumentsReadyNotifier(
    userAccountListener: InstrumentsResultCode,
    instruments: List<*>?,
    message: String?
) {
    PhonePeUserAccount.userAccountProvider?.onInstrumentsReady(
        userAccountListener,
        instruments as List<Instrument>?,
        message
    )
}
