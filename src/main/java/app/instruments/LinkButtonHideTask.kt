/*
 * Runs PhonePeUserAccount.hideLinkButtonCoroutine with the given reason on the main dispatcher,
 * suspending the caller until that call returns.
 */
package app.instruments

import com.valdano.intent.sdk.api.ppeInstruments.PhonePeUserAccount
import com.valdano.intent.sdk.api.ppeInstruments.models.LinkButtonHideReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun linkButtonHideTask(hideReason: LinkButtonHideReason) {
    withContext(Dispatchers.Main) {
        PhonePeUserAccount.hideLinkButtonCoroutine(hideReason)
    }
}
