/*
 * Gives one order list row its five text views: order id, status, date, ship-to and total, each
 * looked up by id in the constructor. No data is kept, so bind() is empty and the texts are set
 * directly on the fields.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout item_order_list, written by hand: its views by id.
 */
public class ItemOrderListBinding extends ShopBinding {

    public final TextView orderId;
    public final TextView orderStatus;
    public final TextView orderDate;
    public final TextView orderShipTo;
    public final TextView orderTotal;

    public ItemOrderListBinding(View root) {
        super(root);
        orderId = view(R.id.order_id);
        orderStatus = view(R.id.order_status);
        orderDate = view(R.id.order_date);
        orderShipTo = view(R.id.order_ship_to);
        orderTotal = view(R.id.order_total);
    }

    @Override
    protected void bind() {
    }
}
