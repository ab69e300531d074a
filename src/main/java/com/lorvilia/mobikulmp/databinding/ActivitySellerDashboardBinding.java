/*
 * Looks up the seller dashboard's totals text, tab layout, graph pager and recent-orders list, and
 * holds a SellerDashboardData and a SellerDashboardActivityHandler. The recent-orders list gets a
 * vertical LinearLayoutManager in the constructor. bind fills the totals text by asking the
 * handler rather than reading the data object.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikulmp.handler.SellerDashboardActivityHandler;
import com.lorvilia.mobikulmp.model.seller.SellerDashboardData;
import com.peldania.android.R;

/** Binding of layout activity_seller_dashboard: totals, graph pages and recent orders. */
public class ActivitySellerDashboardBinding extends ShopBinding {

    public final TextView totalsText;
    public final TabLayout tabLayout;
    public final ViewPager graphsVp;
    public final RecyclerView recentOrdersRv;
    protected SellerDashboardData mData;
    protected SellerDashboardActivityHandler mHandler;

    public ActivitySellerDashboardBinding(View root) {
        super(root);
        totalsText = view(R.id.totalsText);
        tabLayout = view(R.id.tabLayout);
        graphsVp = view(R.id.graphsVp);
        recentOrdersRv = view(R.id.recentOrdersRv);
        recentOrdersRv.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public SellerDashboardData getData() {
        return mData;
    }

    public void setData(SellerDashboardData data) {
        mData = data;
        invalidateAll();
    }

    public SellerDashboardActivityHandler getHandler() {
        return mHandler;
    }

    public void setHandler(SellerDashboardActivityHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    @Override
    protected void bind() {
        // A null handler clears the totals. The tabs, pager and recent orders are not touched by
        // bind, so whatever fills them works on the public fields directly.
        totalsText.setText(mHandler == null ? null : mHandler.getTotalsText());
    }
}
