/*
 * Forwards the hide reason to the user account provider and does nothing when none is set.
 */
package app.instruments

import com.valdano.intent.sdk.api.ppeInstruments.PhonePeUserAccount
import com.valdano.intent.sdk.api.ppeInstruments.models.LinkButtonHideReason

internal suspend fun PhonePeUserAccount.hideLinkButtonCoroutine(reason: LinkButtonHideReason) {
    userAccountProvider?.hideLinkButton(reason)
}
