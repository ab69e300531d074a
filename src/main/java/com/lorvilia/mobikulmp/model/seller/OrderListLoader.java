package com.lorvilia.mobikulmp.model.seller;

import android.app.Activity;

/** The filter of a seller list screen: status (index into order_status_code), order id and dates. */
public class OrderListLoader {

    public final Activity context;
    public int statusIndex;
    public String incrementId = "";
    public String fromDate = "";
    public String toDate = "";

    public OrderListLoader(Activity context) {
        this.context = context;
    }
}
