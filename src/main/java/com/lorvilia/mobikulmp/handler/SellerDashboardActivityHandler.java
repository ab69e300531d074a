/*
 * Turns the dashboard totals given at construction into four labelled lines joined by newlines,
 * with each label taken from a string resource.
 */
package com.lorvilia.mobikulmp.handler;

import com.lorvilia.mobikulmp.activity.SellerDashboardActivity;
import com.lorvilia.mobikulmp.model.seller.SellerDashboardData;
import com.peldania.android.R;

/** Puts the dashboard's totals into words. */
public class SellerDashboardActivityHandler {

    public final SellerDashboardActivity activity;
    public final SellerDashboardData data;

    public SellerDashboardActivityHandler(SellerDashboardActivity activity, SellerDashboardData data) {
        this.activity = activity;
        this.data = data;
    }

    public String getTotalsText() {
        // Each value is appended as it is, for example "<lifetime sale label>: 120.00" on the
        // first line, and the last line has no trailing newline.
        return activity.getString(R.string.lifetime_sale) + ": " + data.lifetimeSale + "\n"
                + activity.getString(R.string.total_payout) + ": " + data.totalPayout + "\n"
                + activity.getString(R.string.remaining_amount) + ": " + data.remainingAmount + "\n"
                + activity.getString(R.string.average_sale) + ": " + data.averageSale;
    }
}
