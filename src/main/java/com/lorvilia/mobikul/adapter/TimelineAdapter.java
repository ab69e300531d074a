/*
 * Draws each TimelineItem as one text label. A completed item gets a filled circle and a fixed
 * colour; any other item gets a hollow circle in gray. The orientation given at construction only
 * changes each row's size, so it should be the same orientation the list is laid out in.
 */
package com.lorvilia.mobikul.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ItemTimelineBinding;
import com.lorvilia.mobikul.model.TimelineItem;

import java.util.List;

/**
 * The stages of an order's timeline, one after the other (across or down), reached ones marked.
 */
public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ViewHolder> {

    private final int orientation;
    private final List<TimelineItem> items;

    public TimelineAdapter(int orientation, List<TimelineItem> items) {
        this.orientation = orientation;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTimelineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_timeline, parent, false);
        // In a horizontal list each stage is as wide as its content and as tall as the list. Any
        // other orientation value keeps the sizes from item_timeline.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimelineItem item = items.get(position);
        // For example, a completed "Shipped" reads "● Shipped" and a pending one reads "○
        // Shipped".
        holder.label.setText((item.completed ? "\u25CF " : "\u25CB ") + item.label);
        // rgb(46, 125, 50) marks reached stages; stages not yet reached are gray.
        holder.label.setTextColor(item.completed ? Color.rgb(46, 125, 50) : Color.GRAY);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the label view so each bind sets it directly.
         */
        final TextView label;

        ViewHolder(ItemTimelineBinding binding) {
            super(binding.getRoot());
            this.label = binding.timelineLabel;
        }
    }
}
