/*
 * Lists seller transactions as text rows of id and amount over date and comment.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;

import com.lorvilia.mobikulmp.model.seller.SellerTransaction;

import java.util.List;

/** The seller's payouts: id and amount, then date and comment. */
public class SellerTransactionListAdapter extends TextRowAdapter<SellerTransaction> {

    public SellerTransactionListAdapter(Context context, List<SellerTransaction> transactions) {
        super(context, transactions);
    }

    @Override
    protected CharSequence title(SellerTransaction item) {
        return "#" + item.transactionId + "  " + item.amount;
    }

    @Override
    protected CharSequence subtitle(SellerTransaction item) {
        // A null comment leaves the date alone; otherwise two spaces separate the date from the
        // comment.
        return item.date + (item.comment == null ? "" : "  " + item.comment);
    }
}
