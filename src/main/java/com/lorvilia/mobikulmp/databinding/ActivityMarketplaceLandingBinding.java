/*
 * Binds the marketplace landing layout. The heading text comes from the bound
 * MarketplaceLandingPageData, and the view-all-sellers button calls the MarketplaceLandingHandler.
 * The landing list is only looked up here; this class gives it no layout manager or adapter.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.MarketplaceLandingHandler;
import com.lorvilia.mobikulmp.model.landing.MarketplaceLandingPageData;
import com.peldania.android.R;

/** Binding of layout activity_marketplace_landing: heading, sellers and the all-sellers button. */
public class ActivityMarketplaceLandingBinding extends ShopBinding {

    public final TextView landingHeading;
    public final RecyclerView landingPageRv;
    public final Button viewAllSellersButton;
    protected MarketplaceLandingPageData mData;
    protected MarketplaceLandingHandler mHandler;

    public ActivityMarketplaceLandingBinding(View root) {
        super(root);
        landingHeading = view(R.id.landingHeading);
        landingPageRv = view(R.id.landingPageRv);
        viewAllSellersButton = view(R.id.viewAllSellersButton);
    }

    public MarketplaceLandingPageData getData() {
        return mData;
    }

    public void setData(MarketplaceLandingPageData data) {
        mData = data;
        invalidateAll();
    }

    public MarketplaceLandingHandler getHandler() {
        return mHandler;
    }

    public void setHandler(MarketplaceLandingHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    @Override
    protected void bind() {
        // A null data object clears the heading. Otherwise the data's heading is shown as stored,
        // and a null heading also shows as empty.
        landingHeading.setText(mData == null ? null : mData.heading);
        // Passing a null handler removes the listener, so tapping the button then runs nothing.
        viewAllSellersButton.setOnClickListener(mHandler == null ? null : v -> mHandler.onClickViewAllSellers());
    }
}
