package com.lorvilia.mobikulmp.handler;

import com.lorvilia.mobikulmp.activity.SellerTransactionsListActivity;

/** Searches the seller's transactions (id, dates yyyy-mm-dd) again from the first page. */
public class SellerTransactionListHandler {

    public void onSearch(SellerTransactionsListActivity activity, String searchText, String fromDate, String toDate) {
        activity.searchText = searchText;
        activity.fromDate = fromDate;
        activity.toDate = toDate;
        activity.page = 1;
        activity.isFirstLoad = true;
        activity.binding.setLoading(true);
        activity.loadTransactions();
    }
}
