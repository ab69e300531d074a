/*
 * Holds the views of the seller order screen: a loading indicator, the tab strip and the pager of
 * order pages. Only the loading flag is bound here: setLoading stores it and calls invalidateAll,
 * and bind() shows or hides the progress bar from the stored value.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peldania.android.R;

/** Binding of layout activity_seller_order_detail: the order's tabs. */
public class SellerOrderDetailBinding extends ShopBinding {

    public final ProgressBar loadingProgress;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    protected boolean mLoading;

    public SellerOrderDetailBinding(View root) {
        super(root);
        loadingProgress = view(R.id.loadingProgress);
        tabLayout = view(R.id.tabLayout);
        viewPager = view(R.id.viewPager);
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidateAll();
    }

    @Override
    protected void bind() {
        show(loadingProgress, mLoading);
    }
}
