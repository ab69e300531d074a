package com.lorvilia.mobikul.listener;

import android.view.View;

import com.lorvilia.mobikul.activity.CatalogProductActivity;

/**
 * Gives the product list back its action bar once the search has closed.
 */
public class ShowCatalogSearchRunnable implements Runnable {

    private final CatalogProductActivity activity;

    public ShowCatalogSearchRunnable(CatalogProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.actionBar != null) {
            activity.actionBar.show();
        }
        activity.binding.searchOverlay.setVisibility(View.GONE);
    }
}
