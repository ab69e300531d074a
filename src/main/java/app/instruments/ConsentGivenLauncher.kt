/*
 * Switches to the main dispatcher and tells the user account provider, if one is set, that consent
 * was given.
 */
package app.instruments

import com.valdano.intent.sdk.api.ppeInstruments.PhonePeUserAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PhonePeUserAccount.consentGivenLauncher() {
    withContext(Dispatchers.Main) {
        userAccountProvider?.onConsentGiven()
    }
}
