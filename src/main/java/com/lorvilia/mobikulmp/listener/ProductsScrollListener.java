package com.lorvilia.mobikulmp.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;

/** Loads the next page of the seller's products when the list is scrolled to its end. */
public class ProductsScrollListener extends RecyclerView.OnScrollListener {

    public final SellerProductsListActivity activity;

    public ProductsScrollListener(SellerProductsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int shown = recyclerView.getAdapter().getItemCount();
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !activity.binding.getLoading()
                && shown < activity.binding.getData().totalCount) {
            activity.loadProducts();
        }
    }
}
