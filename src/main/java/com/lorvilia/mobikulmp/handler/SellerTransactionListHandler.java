package com.lorvilia.mobikulmp.handler;

import com.lorvilia.mobikulmp.activity.SellerTransactionsListActivity;

/** Searches the seller's transactions again from the first page. */
public class SellerTransactionListHandler {

    public void onSearch(SellerTransactionsListActivity activity, String searchText) {
        activity.searchText = searchText;
        activity.page = 1;
        activity.isFirstLoad = true;
        activity.binding.setLoading(true);
        activity.loadTransactions();
    }
}
