/*
 * Holds one StreetAddressData per street line of an address form and shows each line as an
 * EditText. Typing writes straight into that line's data through the holder's TextWatcher, and
 * getStreetLine reads the trimmed value back. isValid checks only the first line and redraws it so
 * its error appears or clears. The lines are built once in the constructor, so their count never
 * changes afterwards.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

import java.util.ArrayList;
import java.util.List;

/**
 * The street lines of an address form, one field each. The first line is required.
 */
public class StreetAddressAdapter extends RecyclerView.Adapter<StreetAddressAdapter.ViewHolder> {

    private final Context context;
    private final List<StreetAddressData> lines = new ArrayList<>();

    public StreetAddressAdapter(Context context, List<String> street, int lineCount) {
        this.context = context;
        // At least one line is built even when lineCount is 0 or negative. Given street ["Main
        // St"] and lineCount 2, the lines are "Main St" and "". Missing entries and a null street
        // become "".
        for (int i = 0; i < Math.max(lineCount, 1); i++) {
            lines.add(new StreetAddressData(street != null && i < street.size() ? street.get(i) : ""));
        }
    }

    public String getStreetLine(int position) {
        // An index past the end gives "" instead of throwing; for example, position 5 with 2 lines
        // gives "".
        return position < lines.size() ? lines.get(position).getStreetValue().trim() : "";
    }

    /**
     * True when the first line is filled; otherwise its field shows an error.
     */
    public boolean isValid() {
        // The constructor always adds at least one line, so get(0) finds an entry.
        StreetAddressData first = lines.get(0);
        first.setStreetValidated(!first.getStreetValue().trim().isEmpty());
        // Rebinds row 0 so that onBindViewHolder sets or clears the field's error from the new
        // flag.
        notifyItemChanged(0);
        return first.isStreetValidated();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((EditText) LayoutInflater.from(context).inflate(R.layout.item_street_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Detached first because setText fires afterTextChanged. Without this, the text for this
        // position would be written into the data of the line the recycled holder showed before.
        holder.data = null;
        holder.field.setText(lines.get(position).getStreetValue());
        holder.field.setError(lines.get(position).isStreetValidated() ? null : context.getString(R.string.fill_street));
        // Attached only after the text and error are set, so from here on only the user's edits
        // reach this line.
        holder.data = lines.get(position);
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        final EditText field;
        StreetAddressData data;

        ViewHolder(EditText field) {
            super(field);
            this.field = field;
            field.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Null while a bind is in progress; see onBindViewHolder.
            if (data != null) {
                data.setStreetValue(s.toString());
            }
        }
    }
}
