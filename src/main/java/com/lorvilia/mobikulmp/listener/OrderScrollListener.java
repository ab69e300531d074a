package com.lorvilia.mobikulmp.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.activity.SellerOrderActivity;

/** Loads the next page of the seller's orders when the list is scrolled to its end. */
public class OrderScrollListener extends RecyclerView.OnScrollListener {

    public final SellerOrderActivity activity;

    public OrderScrollListener(SellerOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int shown = recyclerView.getAdapter().getItemCount();
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !activity.binding.getLoading()
                && shown < activity.binding.getData().totalCount) {
            activity.binding.setLoading(true);
            activity.loadOrders();
        }
    }
}
