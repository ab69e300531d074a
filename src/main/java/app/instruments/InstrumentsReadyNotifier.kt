package app.instruments

import com.valdano.intent.sdk.api.ppeInstruments.PhonePeUserAccount
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode

fun instrumentsReadyNotifier(
    userAccountListener: InstrumentsResultCode,
    instruments: List<*>,
    message: String?
) {
    PhonePeUserAccount.a?.onInstrumentsReady(
        userAccountListener,
        instruments as List<PpeInstrumentsResponseItem?>?,
        message
    )
}
