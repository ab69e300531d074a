package com.lorvilia.mobikulmp.listener;

import android.widget.Filter;

import com.lorvilia.mobikulmp.activity.ChatWithSellersActivity;

/** Shows the empty state when the seller search finds nobody. */
public class SellerFilterListener implements Filter.FilterListener {

    public final ChatWithSellersActivity activity;

    public SellerFilterListener(ChatWithSellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterComplete(int count) {
        activity.binding.setIsEmpty(count == 0);
    }
}
