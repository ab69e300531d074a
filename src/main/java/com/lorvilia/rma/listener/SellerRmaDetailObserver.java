/*
 * Handles the seller-view RMA reply exactly as RmaDetailObserver does: the reply goes onto
 * activity.rmaData and the static bindRmaDetails draws it from there.
 */
package com.lorvilia.rma.listener;

import android.content.Context;

import com.lorvilia.mobikul.model.rma.ViewRmaResponseData;
import com.lorvilia.rma.activities.RmaDetailsActivity;

/** Shows an RMA in the seller's view. */
public class SellerRmaDetailObserver extends RmaResponseObserver<ViewRmaResponseData> {

    public final RmaDetailsActivity activity;

    public SellerRmaDetailObserver(RmaDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(ViewRmaResponseData response) {
        activity.rmaData = response;
        RmaDetailsActivity.bindRmaDetails(activity);
    }

    @Override
    protected void stopLoading() {
        // Called by the base class on every reply and error, before any success handling.
        activity.binding.setLoading(false);
    }
}
