package com.lorvilia.mobikulmp.adapter;

import android.content.Context;

import com.lorvilia.mobikulmp.model.seller.CreditMemoItem;

import java.util.List;

/** The refunded items of a credit memo. */
public class CreditMemoDetailsItemsAdapter extends CreditMemoItemsAdapter {

    public CreditMemoDetailsItemsAdapter(Context context, List<CreditMemoItem> items) {
        super(context, items);
    }
}
