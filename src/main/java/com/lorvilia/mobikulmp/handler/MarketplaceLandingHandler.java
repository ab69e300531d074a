/*
 * Keeps the landing activity and, when the view-all-sellers action fires, starts the seller list
 * screen from it with a plain explicit intent that carries no extras.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Intent;

import com.lorvilia.mobikulmp.activity.MarketplaceLandingActivity;
import com.lorvilia.mobikulmp.activity.SellerListActivity;

/** The landing page's link to the list of all marketplace sellers. */
public class MarketplaceLandingHandler {

    public final MarketplaceLandingActivity activity;

    public MarketplaceLandingHandler(MarketplaceLandingActivity activity) {
        this.activity = activity;
    }

    public void onClickViewAllSellers() {
        activity.startActivity(new Intent(activity, SellerListActivity.class));
    }
}
