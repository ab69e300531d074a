/*
 * Builds the credit memo screen's title from the two ids given at construction and the grand total
 * of whatever data the activity's binding holds at the time of the call.
 */
package com.lorvilia.mobikulmp.handler;

import com.lorvilia.mobikulmp.activity.CreditMemoDetailsActivity;

/** Names the credit memo shown: its id, its order and its total. */
public class CreditMemoDetailsHandler {

    public final CreditMemoDetailsActivity activity;
    public final String incrementId;
    public final String creditMemoId;

    public CreditMemoDetailsHandler(CreditMemoDetailsActivity activity, String incrementId, String creditMemoId) {
        this.activity = activity;
        this.incrementId = incrementId;
        this.creditMemoId = creditMemoId;
    }

    public String getTitle() {
        String total = activity.binding.getData() == null ? null : activity.binding.getData().grandTotal;
        // Example: ids 12 and 100 with total 5.00 give "#12 / #100  5.00"; with no data or no
        // total the title ends after "#100".
        return "#" + creditMemoId + " / #" + incrementId + (total == null ? "" : "  " + total);
    }
}
