/*
 * Adds an editable quantity field to each credit memo item row. Each edit is written straight into
 * the matching item's qty, so the items list holds the amounts to refund once the seller is done.
 * Binding shows the price alone and puts the stored quantity into the field.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorvilia.mobikulmp.model.seller.CreditMemoItem;
import com.peldania.android.R;

import java.util.List;

/**
 * The items of the credit memo form, each with the quantity to refund: the server sends what is left to refund,
 * and the seller may lower it (an empty field refunds none).
 */
public class CreditMemoItemsAdapter extends CreditMemoDetailsItemsAdapter {

    public CreditMemoItemsAdapter(Context context, List<CreditMemoItem> items) {
        super(context, items);
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHolder holder = super.onCreateViewHolder(parent, viewType);
        EditText qty = new EditText(context);
        qty.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Four digits at most caps the value at 9999, well inside the range Integer.parseInt can
        // return.
        qty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        qty.setHint(R.string.quantity);
        qty.setEms(3);
        qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A holder that is not tied to a row reports a negative position, and edits made
                // then are dropped. The position is read on each change, so a recycled holder
                // writes to the item it currently shows.
                if (holder.getAdapterPosition() >= 0) {
                    items.get(holder.getAdapterPosition()).qty = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
                }
            }
        });
        ((ViewGroup) holder.itemView).addView(qty);
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Replaces the parent's price x quantity subtitle, since the quantity now sits in the
        // field.
        holder.subtitle.setText(items.get(position).price);
        ((EditText) ((ViewGroup) holder.itemView).getChildAt(2)).setText(String.valueOf(items.get(position).qty));
    }
}
