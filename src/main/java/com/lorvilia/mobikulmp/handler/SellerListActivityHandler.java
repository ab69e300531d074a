/*
 * Stores the typed query on the seller list activity before showing the progress dialog and asking
 * it to load sellers again, so that the load can read the new query.
 */
package com.lorvilia.mobikulmp.handler;

import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikulmp.activity.SellerListActivity;

/** Searches the seller list again with the typed query. */
public class SellerListActivityHandler {

    public final SellerListActivity activity;

    public SellerListActivityHandler(SellerListActivity activity) {
        this.activity = activity;
    }

    public void onSearch(String query) {
        activity.searchQuery = query;
        ActivityUtils.showProgressDialog(activity);
        activity.loadSellers();
    }
}
