/*
 * Returns the account's user mapping id as an untyped nullable value.
 */
package app.instruments

import com.valdano.intent.sdk.api.ppeInstruments.PhonePeUserAccount

internal suspend fun PhonePeUserAccount.userMappingIdContinuation(): Any? = getUserMappingId()
