/*
 * Selects either one account, by its id, or one-click pay.
 */
package com.valdano.intent.sdk.api.models.transaction.selectedInstrument

sealed class SelectedInstrument {
    class Account(val accountId: String) : SelectedInstrument()
    object OneClickPay : SelectedInstrument()
}
