package com.lorvilia.mobikul.adapter;

import android.app.Activity;
import android.content.Intent;

import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.model.customer.order.OrderList;
import com.lorvilia.mobikulmp.adapter.TextRowAdapter;

import java.util.List;

/**
 * The customer's orders; a tap opens the order (request 22: a cancel there reloads this list).
 */
public class OrderListAdapter extends TextRowAdapter<OrderList> {

    public OrderListAdapter(Activity activity, List<OrderList> orders) {
        super(activity, orders);
    }

    @Override
    protected CharSequence title(OrderList item) {
        return "#" + item.getOrderId() + "  " + item.getStatus();
    }

    @Override
    protected CharSequence subtitle(OrderList item) {
        return item.getDate() + "  " + item.getShipTo() + "  " + item.getOrderTotal();
    }

    @Override
    protected void onItemClick(OrderList item, int position) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("incrementId", item.getOrderId());
        intent.putExtra("status", item.getStatus());
        ((Activity) context).startActivityForResult(intent, 22);
    }
}
