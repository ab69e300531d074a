/*
 * Lists RMA requests as text rows and opens RmaDetailsActivity on a tap. The isSeller flag, set at
 * construction, both adds the customer's name to each row and marks the opened screen as the
 * seller's.
 */
package com.lorvilia.rma.adapter;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.model.rma.RmaList;
import com.lorvilia.mobikulmp.adapter.TextRowAdapter;
import com.lorvilia.rma.activities.RmaDetailsActivity;

import java.util.List;

/** The RMA requests; a tap opens one, in the seller's view when the list is the seller's. */
public class RmaListAdapter extends TextRowAdapter<RmaList> {

    public final boolean isSeller;

    public RmaListAdapter(Context context, boolean isSeller, List<RmaList> rmaList) {
        super(context, rmaList);
        this.isSeller = isSeller;
    }

    @Override
    protected CharSequence title(RmaList item) {
        return "#" + item.getIncrementId() + "  " + item.getStatus();
    }

    @Override
    protected CharSequence subtitle(RmaList item) {
        // The customer name is appended only when the list belongs to a seller.
        return item.getOrderRef() + "  " + item.getDate() + (isSeller ? "  " + item.getCustomerName() : "");
    }

    @Override
    protected void onItemClick(RmaList item, int position) {
        Intent intent = new Intent(context, RmaDetailsActivity.class);
        // The id goes as a string extra; isSeller is added only for sellers, so customer intents
        // carry no such key.
        intent.putExtra("rmaId", String.valueOf(item.getId()));
        if (isSeller) {
            intent.putExtra("isSeller", true);
        }
        context.startActivity(intent);
    }
}
