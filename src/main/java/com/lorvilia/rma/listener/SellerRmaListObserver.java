/*
 * Handles the seller's RMA list reply the same way RmaListObserver does, passing it to the static
 * bindRmaList of the shared panel activity.
 */
package com.lorvilia.rma.listener;

import android.content.Context;

import com.lorvilia.mobikul.model.rma.RmaListResponseData;
import com.lorvilia.rma.activities.CustomerRmaPanelActivity;

/** Shows a page of the seller's RMA list. */
public class SellerRmaListObserver extends RmaResponseObserver<RmaListResponseData> {

    public final CustomerRmaPanelActivity activity;

    public SellerRmaListObserver(CustomerRmaPanelActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(RmaListResponseData response) {
        // The same binder serves customer and seller lists, so only the request that created this
        // observer decides which list appears.
        CustomerRmaPanelActivity.bindRmaList(activity, response);
    }

    @Override
    protected void stopLoading() {
        activity.binding.setLoading(false);
    }
}
