package com.lorvilia.mobikul.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.activity.DashboardOrderActivity;

/** Loads the next page of the customer's orders when the list is scrolled to its end. */
public class OrderScrollListener extends RecyclerView.OnScrollListener {

    public final DashboardOrderActivity activity;

    public OrderScrollListener(DashboardOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int shown = recyclerView.getAdapter().getItemCount();
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !activity.binding.getLoading()
                && shown < activity.orderListResponse.getTotalCount()) {
            activity.loadOrders();
        }
    }
}
