package com.lorvilia.mobikulmp.handler;

import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikulmp.activity.SellerOrderActivity;

/** Filters the seller's orders by status and order number and loads them again from page 1. */
public class OrderPageCallback {

    public final SellerOrderActivity activity;

    public OrderPageCallback(SellerOrderActivity activity) {
        this.activity = activity;
    }

    public void onClickFilter(int statusIndex, String incrementId) {
        activity.orderListLoader.statusIndex = statusIndex;
        activity.orderListLoader.incrementId = incrementId;
        activity.page = 1;
        activity.firstPage = true;
        ActivityUtils.showProgressDialog(activity);
        activity.loadOrders();
    }
}
