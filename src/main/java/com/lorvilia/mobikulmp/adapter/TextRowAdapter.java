package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.databinding.ItemTextRowBinding;

import com.peldania.android.R;

import java.util.List;

/**
 * Base of the shop app's plain list adapters: each row (layout item_text_row) shows {@link #title}
 * over {@link #subtitle}; a tap goes to {@link #onItemClick}. Its check box stays hidden unless a
 * list that selects rows shows it.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.RowHolder> {

    public final Context context;
    public final List<T> items;

    protected TextRowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract CharSequence title(T item);

    protected abstract CharSequence subtitle(T item);

    /** Rows that open nothing leave this as it is. */
    protected void onItemClick(T item, int position) {
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        T item = items.get(position);
        holder.title.setText(title(item));
        holder.subtitle.setText(subtitle(item));
        holder.subtitle.setVisibility(holder.subtitle.getText().length() == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> onItemClick(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;
        public final CheckBox check;

        public RowHolder(ItemTextRowBinding binding) {
            super(binding.getRoot());
            title = binding.rowTitle;
            subtitle = binding.rowSubtitle;
            check = binding.rowCheck;
        }
    }
}
