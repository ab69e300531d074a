package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row of the compare table: one cell of the same width per product, so that the rows line up
 * as they scroll together.
 */
public abstract class CompareCellAdapter<T> extends RecyclerView.Adapter<CompareCellAdapter.CellHolder> {

    public static final int CELL_WIDTH_DP = 160;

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

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams((int) (CELL_WIDTH_DP * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setPadding((int) (8 * density), (int) (8 * density), (int) (8 * density), (int) (8 * density));
        return new CellHolder(text);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        T cell = cells.get(position);
        holder.text.setText(text(cell));
        holder.text.setOnClickListener(v -> onCellClick(cell));
    }

    @Override
    public int getItemCount() {
        return cells == null ? 0 : cells.size();
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public CellHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
