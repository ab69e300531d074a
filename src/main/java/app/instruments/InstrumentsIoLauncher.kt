/*
 * Runs fetchInstruments on the IO dispatcher, which keeps its API call and parsing off the
 * caller's thread.
 */
package app.instruments

import com.valdano.intent.sdk.api.ppeInstruments.PhonePeUserAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PhonePeUserAccount.instrumentsIoLauncher() {
    withContext(Dispatchers.IO) {
        fetchInstruments()
    }
}
