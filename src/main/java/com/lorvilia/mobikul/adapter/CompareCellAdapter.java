package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ItemCompareCellBinding;

import java.util.List;

/**
 * A row of the compare table: one cell of the same width per product, so that the rows line up
 * as they scroll together.
 */
public abstract class CompareCellAdapter<T> extends RecyclerView.Adapter<CompareCellAdapter.CellHolder> {

    public final Context context;
    public final List<T> cells;

    protected CompareCellAdapter(Context context, List<T> cells) {
        this.context = context;
        this.cells = cells;
    }

    protected abstract CharSequence text(T cell);

    /** Cells that open nothing leave this as it is. */
    protected void onCellClick(T cell) {
    }

    /** Cells that can be taken out of the table (the products) answer here; the others show no remove control. */
    protected void onCellRemove(T cell) {
    }

    protected boolean canRemove() {
        return false;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_compare_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        T cell = cells.get(position);
        holder.text.setText(text(cell));
        holder.text.setOnClickListener(v -> onCellClick(cell));
        holder.remove.setVisibility(canRemove() ? View.VISIBLE : View.GONE);
        holder.remove.setOnClickListener(v -> onCellRemove(cell));
    }

    @Override
    public int getItemCount() {
        return cells == null ? 0 : cells.size();
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final Button remove;

        public CellHolder(ItemCompareCellBinding binding) {
            super(binding.getRoot());
            text = binding.cellText;
            remove = binding.cellRemove;
        }
    }
}
