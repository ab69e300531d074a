/*
 * Pages through the activity's downloadable products by watching the list scroll. A downward
 * scroll that brings the last loaded row into view asks the activity for the next page.
 */
package com.lorvilia.mobikul.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.activity.MyDownloadableProductsActivity;

/**
 * Loads the next page of downloadable products when the list is scrolled to its end, until all
 * of them are shown.
 */
public class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private final MyDownloadableProductsActivity activity;

    public PaginationScrollListener(MyDownloadableProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int shown = activity.downloadableProducts.getDownloadsList().size();
        // All four must hold: scrolling down, no load running, the last loaded row visible, and
        // fewer rows loaded than the total. Example: with 20 of 45 loaded and position 19 visible,
        // 19 ≥ 19, so the next page loads; at 45 of 45 nothing does.
        if (dy > 0 && !activity.binding.getLoading() && layoutManager.findLastVisibleItemPosition() >= shown - 1
                && shown < activity.downloadableProducts.getTotalCount()) {
            // Both fields are changed on the activity before loadDownloads is called.
            activity.firstPage = false;
            activity.page++;
            activity.loadDownloads();
        }
    }
}
