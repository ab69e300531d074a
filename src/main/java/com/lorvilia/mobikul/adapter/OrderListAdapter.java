/*
 * Shows one row per order from the list passed in, filling each row's text from the order's
 * getters. A tap on a row starts OrderDetailActivity for a result with request code 22. The list
 * is held as given, not copied, so changes the caller makes show only after the adapter is
 * notified.
 */
package com.lorvilia.mobikul.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.databinding.ItemOrderListBinding;
import com.lorvilia.mobikul.model.customer.order.OrderList;

import java.util.List;

/**
 * The customer's orders; a tap opens the order (request 22: a cancel there reloads this list).
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to start the detail screen for a result, so it has to be an
     * Activity rather than any Context.
     */
    private final Activity activity;
    private final List<OrderList> orders;

    public OrderListAdapter(Activity activity, List<OrderList> orders) {
        this.activity = activity;
        this.orders = orders;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderList item = orders.get(position);
        // For example, order id 100000123 shows as "#100000123".
        holder.binding.orderId.setText("#" + item.getOrderId());
        holder.binding.orderStatus.setText(item.getStatus());
        holder.binding.orderDate.setText(item.getDate());
        holder.binding.orderShipTo.setText(item.getShipTo());
        holder.binding.orderTotal.setText(item.getOrderTotal());
        // The listener is set again on every bind, so a recycled row opens the order it now shows,
        // not the one it was first bound to.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("incrementId", item.getOrderId());
            intent.putExtra("status", item.getStatus());
            // startActivityForResult rather than startActivity, so the detail screen's result
            // comes back to this activity's onActivityResult under code 22.
            activity.startActivityForResult(intent, 22);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called and never reaches
        // orders.get.
        return orders == null ? 0 : orders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemOrderListBinding binding;

        ViewHolder(ItemOrderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
