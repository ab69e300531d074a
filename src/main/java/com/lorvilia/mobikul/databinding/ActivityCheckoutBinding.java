/*
 * Binds the checkout screen's step headers to a pager adapter and to the checkout state. Each
 * setter stores one variable and calls invalidateAll. bind then builds one header per adapter page
 * and enables only the steps the data says can be reached. bind does nothing until an adapter is
 * set.
 */
package com.lorvilia.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.CheckoutPagerAdapter;
import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;

/**
 * Binding of layout activity_checkout, written by hand: its views by id and its variables.
 */
public class ActivityCheckoutBinding extends ShopBinding {

    public final Toolbar toolbar;
    public final LinearLayout stepHeaders;
    public final FrameLayout container;
    CheckoutActivityData mData;
    boolean mIsVirtual;
    CheckoutPagerAdapter mAdapter;

    public ActivityCheckoutBinding(View root) {
        super(root);
        toolbar = view(R.id.toolbar);
        stepHeaders = view(R.id.step_headers);
        container = view(R.id.container);
    }

    public void setData(CheckoutActivityData data) {
        mData = data;
        observe(data);
        invalidateAll();
    }

    public CheckoutActivityData getData() {
        return mData;
    }

    public void setIsVirtual(boolean isVirtual) {
        mIsVirtual = isVirtual;
        invalidateAll();
    }

    public boolean getIsVirtual() {
        return mIsVirtual;
    }

    public void setAdapter(CheckoutPagerAdapter adapter) {
        mAdapter = adapter;
        invalidateAll();
    }

    public CheckoutPagerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void bind() {
        if (mAdapter == null) {
            return;
        }
        // Headers are rebuilt only when their count differs from the page count. Titles and click
        // targets are therefore made once, and later binds just refresh their enabled state.
        if (stepHeaders.getChildCount() != mAdapter.getCount()) {
            stepHeaders.removeAllViews();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                TextView header = (TextView) LayoutInflater.from(getRoot().getContext()).inflate(R.layout.item_checkout_step, stepHeaders, false);
                header.setText(mAdapter.getPageTitle(getRoot().getContext(), i));
                // A copy of the loop index is taken because the click lambda may capture only an
                // effectively final value.
                final int step = i;
                header.setOnClickListener(v -> mAdapter.showStep(step));
                stepHeaders.addView(header);
            }
        }
        // Virtual orders have three steps and others have four, with shipping method second.
        // Example: a non-virtual order with shipping clickable but payment not gives true, true,
        // false, false. With no data only the first step is reached, and unreached headers are
        // drawn at 0.4 alpha.
        boolean[] reached = mIsVirtual
                ? new boolean[]{true, mData != null && mData.isPaymentMethodClickable(), mData != null && mData.isOrderReviewClickable()}
                : new boolean[]{true, mData != null && mData.isShippingMethodClickable(), mData != null && mData.isPaymentMethodClickable(), mData != null && mData.isOrderReviewClickable()};
        for (int i = 0; i < stepHeaders.getChildCount() && i < reached.length; i++) {
            stepHeaders.getChildAt(i).setEnabled(reached[i]);
            stepHeaders.getChildAt(i).setAlpha(reached[i] ? 1f : 0.4f);
        }
    }
}
