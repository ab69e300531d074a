/*
 * Lists the seller's orders as text rows, and opens the order detail screen, keyed by increment
 * id, on tap.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.model.seller.SellerOrderData;

import java.util.List;

/** Orders of the seller's store: number, customer, status and total; a tap opens the order. */
public class SellerRecentOrdersRvAdapter extends TextRowAdapter<SellerOrderData> {

    public SellerRecentOrdersRvAdapter(Context context, List<SellerOrderData> orders) {
        super(context, orders);
    }

    @Override
    protected CharSequence title(SellerOrderData item) {
        // With increment id 100, the title reads #100 followed by two spaces and the customer
        // name.
        return "#" + item.incrementId + "  " + item.customerName;
    }

    @Override
    protected CharSequence subtitle(SellerOrderData item) {
        // Status, total and date are separated by two spaces each.
        return item.status + "  " + item.grandTotal + "  " + item.date;
    }

    @Override
    protected void onItemClick(SellerOrderData item, int position) {
        context.startActivity(new Intent(context, SellerOrderDetailActivity.class).putExtra("incrementId", item.incrementId));
    }
}
