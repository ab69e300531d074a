/*
 * RecyclerView adapter whose rows are bare EditTexts over a shared list of AttributeOptionData.
 * Binding points a holder at the option for its position and shows its label, and the holder's
 * watcher writes every edit straight back into that option's label. The list is held by reference,
 * so edits reach the caller's objects without any save step.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.model.seller.AttributeOptionData;

import com.peldania.android.R;

import java.util.List;

/** The option rows of a new attribute; each row edits its option's label. */
public class AttributeOptionsAdapter extends RecyclerView.Adapter<AttributeOptionsAdapter.OptionHolder> {

    public final Context context;
    public final List<AttributeOptionData> options;

    public AttributeOptionsAdapter(Context context, List<AttributeOptionData> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must itself be an EditText, or this cast fails.
        return new OptionHolder((EditText) LayoutInflater.from(context).inflate(R.layout.item_attribute_option, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        // The option must be set before setText: setText fires the watcher, which then writes the
        // shown label back into this same option rather than into the row's previous one.
        holder.option = options.get(position);
        // The hint is the 1-based row number, e.g. the third row shows 3 while empty.
        holder.input.setHint(String.valueOf(position + 1));
        holder.input.setText(holder.option.label);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class OptionHolder extends RecyclerView.ViewHolder {
        public final EditText input;
        public AttributeOptionData option;

        public OptionHolder(EditText input) {
            super(input);
            this.input = input;
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A new holder has no option until its first bind, so edits before that are
                    // ignored; a null label shows as empty and comes back through here as an empty
                    // string.
                    if (option != null) {
                        option.label = s.toString();
                    }
                }
            });
        }
    }
}
