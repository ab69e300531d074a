/*
 * Calls sendInstrumentsWithAppComm with two null arguments and returns its result untyped.
 */
package app.instruments

import com.valdano.intent.sdk.api.ppeInstruments.PhonePeUserAccount

internal suspend fun PhonePeUserAccount.userAccountContinuation(): Any? = sendInstrumentsWithAppComm(null, null)
