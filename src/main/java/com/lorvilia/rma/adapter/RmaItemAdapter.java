/*
 * Shows each returned item as one text row: name with SKU in the title, and quantity, price and
 * reason below.
 */
package com.lorvilia.rma.adapter;

import android.content.Context;

import com.lorvilia.mobikul.model.rma.Itemdetail;
import com.lorvilia.mobikulmp.adapter.TextRowAdapter;

import java.util.List;

/** The items of an RMA: name and SKU, then quantity, price and reason. */
public class RmaItemAdapter extends TextRowAdapter<Itemdetail> {

    public RmaItemAdapter(Context context, List<Itemdetail> items) {
        super(context, items);
    }

    @Override
    protected CharSequence title(Itemdetail item) {
        return item.getName() + " (" + item.getSku() + ")";
    }

    @Override
    protected CharSequence subtitle(Itemdetail item) {
        // E.g. qty 2, price "$10.00" and reason "Damaged" give "2 x $10.00  Damaged".
        return item.getQty() + " x " + item.getPrice() + "  " + item.getReason();
    }
}
