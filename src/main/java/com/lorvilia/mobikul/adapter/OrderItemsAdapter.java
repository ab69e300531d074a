package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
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
        return new ItemHolder(context);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        OrderItem item = items.get(position);
        holder.text.setText(item.getName() + " (" + item.getSku() + ")\n" + item.getQty().getOrdered() + " x " + item.getPrice() + " = " + item.getSubTotal());
        int canceled = item.getQty().getCanceled();
        int shipped = item.getQty().getShipped();
        boolean open = !"Canceled".equalsIgnoreCase(orderStatus) && !"Closed".equalsIgnoreCase(orderStatus);
        String label = item.viewButtomlabel(context, canceled, shipped);
        holder.action.setVisibility(open && !label.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        holder.action.setText(label);
        holder.action.setEnabled(label.equals(context.getString(R.string.cancelItem)) || label.equals(context.getString(R.string.trackItem)));
        holder.action.setOnClickListener(v -> {
            if (itemCallback == null) {
                return;
            }
            if (label.equals(context.getString(R.string.cancelItem))) {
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
        public final TextView text;
        public final Button action;

        public ItemHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text = new TextView(context);
            action = new Button(context);
            row.addView(text);
            row.addView(action);
        }
    }
}
