/*
 * Requests one more page only when the user scrolls down to the very bottom, no load is running
 * and fewer rows are shown than the server's total.
 */
package com.lorvilia.rma.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.rma.activities.CustomerRmaPanelActivity;

/** Loads the next page of RMAs when the list is scrolled to its end. */
public class RmaListScrollListener extends RecyclerView.OnScrollListener {

    public final CustomerRmaPanelActivity activity;

    public RmaListScrollListener(CustomerRmaPanelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int shown = recyclerView.getAdapter().getItemCount();
        // With 20 rows shown and a total of 45, a page is requested; at 45 of 45 nothing happens.
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !activity.binding.getLoading()
                && shown < activity.binding.getData().getTotalCount()) {
            activity.loadRmaList();
        }
    }
}
