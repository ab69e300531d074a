/*
 * Passes a customer RMA list reply to the static bindRmaList; because the base class clears
 * loading first, RmaListScrollListener can ask for the next page once this reply is in.
 */
package com.lorvilia.rma.listener;

import android.content.Context;

import com.lorvilia.mobikul.model.rma.RmaListResponseData;
import com.lorvilia.rma.activities.CustomerRmaPanelActivity;

/** Shows a page of the customer's RMA list. */
public class RmaListObserver extends RmaResponseObserver<RmaListResponseData> {

    public final CustomerRmaPanelActivity activity;

    public RmaListObserver(CustomerRmaPanelActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(RmaListResponseData response) {
        CustomerRmaPanelActivity.bindRmaList(activity, response);
    }

    @Override
    protected void stopLoading() {
        activity.binding.setLoading(false);
    }
}
