/*
 * Passes the query text to the activity's static filterSellers on every change and on submit, so
 * the list follows each keystroke. Returning true marks both events as handled by this listener.
 */
package com.lorvilia.mobikulmp.listener;

import androidx.appcompat.widget.SearchView;

import com.lorvilia.mobikulmp.activity.ChatWithSellersActivity;

/** Filters the chat sellers as the admin types. */
public class SellerSearchQueryListener implements SearchView.OnQueryTextListener {

    public final ChatWithSellersActivity activity;

    public SellerSearchQueryListener(ChatWithSellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        ChatWithSellersActivity.filterSellers(activity, query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ChatWithSellersActivity.filterSellers(activity, newText);
        return true;
    }
}
