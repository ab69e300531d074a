/*
 * On each downward scroll, loads another page of transactions once the list cannot scroll further
 * down, no load is running, and the list shows fewer items than the data's total count.
 */
package com.lorvilia.mobikulmp.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.activity.SellerTransactionsListActivity;

/** Loads the next page of the seller's transactions when the list is scrolled to its end. */
public class TransactionListScrollListener extends RecyclerView.OnScrollListener {

    public final SellerTransactionsListActivity activity;

    public TransactionListScrollListener(SellerTransactionsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int shown = recyclerView.getAdapter().getItemCount();
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !activity.binding.getLoading()
                && shown < activity.binding.getData().totalCount) {
            // Loading is set before the request, so later scroll events are skipped until the flag
            // is cleared again.
            activity.binding.setLoading(true);
            activity.loadTransactions();
        }
    }
}
