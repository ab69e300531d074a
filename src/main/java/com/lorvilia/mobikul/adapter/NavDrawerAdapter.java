/*
 * Binds NavDrawerCustomerItem entries to drawer rows, with headers in bold, and sends taps to the
 * HomeActivity that owns the drawer. On a tap the START drawer is told to close first. Then
 * onDrawerItemClick receives the item's type, so the activity tells entries apart by type, not by
 * position or title.
 */
package com.lorvilia.mobikul.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.databinding.ItemNavDrawerBinding;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;

import java.util.List;

/**
 * The home screen's drawer: the customer's name on top, then each entry; a tap closes the drawer
 * and opens the entry's screen.
 */
public class NavDrawerAdapter extends RecyclerView.Adapter<NavDrawerAdapter.ViewHolder> {

    private final HomeActivity activity;
    private final List<NavDrawerCustomerItem> items;

    public NavDrawerAdapter(HomeActivity activity, List<NavDrawerCustomerItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_nav_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NavDrawerCustomerItem item = items.get(position);
        holder.binding.navTitle.setText(item.getTitle());
        // The typeface is set on every bind because recycled rows keep their last style; without
        // the NORMAL branch, a header's bold would carry over to a plain entry.
        holder.binding.navTitle.setTypeface(null, item.getItemType() == NavDrawerCustomerItem.TYPE_HEADER ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> {
            // This reaches into the activity's public binding, so its drawerLayout must be a
            // DrawerLayout with a drawer at the start edge.
            activity.binding.drawerLayout.closeDrawer(GravityCompat.START);
            activity.onDrawerItemClick(item.getItemType());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemNavDrawerBinding binding;

        ViewHolder(ItemNavDrawerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
