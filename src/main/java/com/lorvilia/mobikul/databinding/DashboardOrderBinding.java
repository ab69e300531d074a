/*
 * Drives the order list screen's progress bar and empty-state text from two variables: the loaded
 * order response and a loading flag. Each setter stores its value and calls invalidateAll, and
 * bind() derives both visibility flags from the stored pair. The recycler view is only exposed
 * here and is never filled.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

/** Binding of layout activity_orderlist: the customer's orders. */
public class DashboardOrderBinding extends ShopBinding {

    public final ProgressBar loadingProgress;
    public final TextView emptyText;
    public final RecyclerView orderRecyclerView;
    protected OrderListResponseData mData;
    protected boolean mLoading;

    public DashboardOrderBinding(View root) {
        super(root);
        loadingProgress = view(R.id.loadingProgress);
        emptyText = view(R.id.emptyText);
        orderRecyclerView = view(R.id.orderRecyclerView);
    }

    public OrderListResponseData getData() {
        return mData;
    }

    public void setData(OrderListResponseData data) {
        mData = data;
        invalidateAll();
    }

    public boolean getLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidateAll();
    }

    @Override
    protected void bind() {
        show(loadingProgress, mLoading);
        // The empty text needs loading to be over and a response that holds zero orders. For
        // example, loading=false with an empty order list gives true, and loading=false with no
        // response yet gives false, so a list that has not loaded is not reported as empty.
        show(emptyText, !mLoading && mData != null && mData.getOrderList().isEmpty());
    }
}
