package com.lorvilia.mobikulmp.adapter;

import android.content.Context;

import com.lorvilia.mobikulmp.model.seller.SellerOrderData;

import java.util.List;

/** The seller's order list; a tap opens the order. */
public class SellerOrderAdapter extends SellerRecentOrdersRvAdapter {

    public SellerOrderAdapter(Context context, List<SellerOrderData> orders) {
        super(context, orders);
    }
}
