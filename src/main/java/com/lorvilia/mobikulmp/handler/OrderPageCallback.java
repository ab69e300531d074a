package com.lorvilia.mobikulmp.handler;

import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikulmp.activity.SellerOrderActivity;

/** Filters the seller's orders by status, order number and dates (yyyy-mm-dd) and loads them again from page 1. */
public class OrderPageCallback {

    public final SellerOrderActivity activity;

    public OrderPageCallback(SellerOrderActivity activity) {
        this.activity = activity;
    }

    public void onClickFilter(int statusIndex, String incrementId, String fromDate, String toDate) {
        activity.orderListLoader.statusIndex = statusIndex;
        activity.orderListLoader.incrementId = incrementId;
        activity.orderListLoader.fromDate = fromDate;
        activity.orderListLoader.toDate = toDate;
        activity.page = 1;
        activity.firstPage = true;
        ActivityUtils.showProgressDialog(activity);
        activity.loadOrders();
    }
}
