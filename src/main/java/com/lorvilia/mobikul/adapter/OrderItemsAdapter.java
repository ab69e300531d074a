/*
 * Binds order items to rows that show name and SKU, then the ordered quantity times the price,
 * equal to the subtotal, plus one action button. The button's label comes from
 * OrderItem.viewButtomlabel, given the canceled and shipped counts. The button shows only when
 * that label is non-empty and the order status is neither Canceled nor Closed. Taps go to the
 * static itemCallback, which the order screen must set for them to do anything.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ItemOrderItemBinding;
import com.lorvilia.mobikul.model.customer.order.OrderItem;
import com.lorvilia.mobikul.ui.OrderItemCallback;

import java.util.List;

/**
 * The items of an order. Unless the order is canceled or closed, each row offers what its item
 * allows: cancel it (nothing shipped or canceled yet) or track it (shipped); a canceled item
 * says so.
 */
public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.ItemHolder> {

    /** The actions of the order screen that is open. */
    public static OrderItemCallback itemCallback;

    public final Context context;
    public final List<OrderItem> items;
    public final String orderStatus;

    public OrderItemsAdapter(Context context, List<OrderItem> items, String orderStatus) {
        this.context = context;
        this.items = items;
        this.orderStatus = orderStatus;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        OrderItem item = items.get(position);
        holder.binding.itemText.setText(item.getName() + " (" + item.getSku() + ")\n" + item.getQty().getOrdered() + " x " + item.getPrice() + " = " + item.getSubTotal());
        int canceled = item.getQty().getCanceled();
        int shipped = item.getQty().getShipped();
        // The status is compared without regard to case, so "closed" hides the action just as
        // "Closed" does, and a null status counts as open.
        boolean open = !"Canceled".equalsIgnoreCase(orderStatus) && !"Closed".equalsIgnoreCase(orderStatus);
        String label = item.viewButtomlabel(context, canceled, shipped);
        holder.binding.itemAction.setVisibility(open && !label.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        holder.binding.itemAction.setText(label);
        // The button is enabled only when its label exactly equals the cancel or the track text;
        // any other label, such as the canceled note, shows disabled.
        holder.binding.itemAction.setEnabled(label.equals(context.getString(R.string.cancelItem)) || label.equals(context.getString(R.string.trackItem)));
        holder.binding.itemAction.setOnClickListener(v -> {
            // A null callback, for example before an order screen has set one, turns the tap into
            // a no-op instead of a crash.
            if (itemCallback == null) {
                return;
            }
            if (label.equals(context.getString(R.string.cancelItem))) {
                // The position is read at tap time, not bind time, so it stays right after rows
                // move; it is NO_POSITION (-1) if the row has just been removed.
                itemCallback.onCancelItem(holder.getAdapterPosition());
            } else {
                itemCallback.onTrackItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ItemOrderItemBinding binding;

        public ItemHolder(ItemOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
