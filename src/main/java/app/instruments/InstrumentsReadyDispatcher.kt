/*
 * Switches to the main dispatcher and hands the result code, instruments and message to
 * instrumentsReadyNotifier, so the provider is called on the main thread.
 */
package app.instruments

import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun instrumentsReadyDispatcher(
    userAccountListener: InstrumentsResultCode,
    instruments: List<*>?,
    message: String?
) {
    return withContext(Dispatchers.Main) {
        instrumentsReadyNotifier(
            userAccountListener,
            instruments,
            message
        )
    }
}
