package com.lorvilia.mobikulmp.adapter;

import android.content.Context;

import com.lorvilia.mobikulmp.model.seller.CreditMemoItem;

import java.util.List;

/** The items of a credit memo: name and SKU, then price and quantity. */
public class CreditMemoDetailsItemsAdapter extends TextRowAdapter<CreditMemoItem> {

    public CreditMemoDetailsItemsAdapter(Context context, List<CreditMemoItem> items) {
        super(context, items);
    }

    @Override
    protected CharSequence title(CreditMemoItem item) {
        return item.name + " (" + item.sku + ")";
    }

    @Override
    protected CharSequence subtitle(CreditMemoItem item) {
        return item.price + " x " + item.qty;
    }
}
