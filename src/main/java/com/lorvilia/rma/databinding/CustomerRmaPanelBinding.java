/*
 * Looks up the panel's views once by id and holds the state the activity pushes in. Each setter
 * stores its value and calls invalidateAll, and bind applies the loading flag, the seller flag and
 * the handler to the views. The list gets a vertical LinearLayoutManager here, so callers only
 * attach an adapter.
 */
package com.lorvilia.rma.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.model.rma.RmaListResponseData;
import com.lorvilia.mobikul.databinding.ShopBinding;
import com.lorvilia.rma.handler.CustomerRmaPanelHandler;
import com.peldania.android.R;

/** Binding of layout activity_customer_rma_panel: the RMA list and, for customers, the new-request button. */
public class CustomerRmaPanelBinding extends ShopBinding {

    public final ProgressBar loadingProgress;
    public final RecyclerView rmaListRv;
    public final Button newRmaButton;
    protected RmaListResponseData mData;
    protected CustomerRmaPanelHandler mHandler;
    protected boolean mIsSeller;
    protected boolean mLoading;

    public CustomerRmaPanelBinding(View root) {
        super(root);
        loadingProgress = view(R.id.loadingProgress);
        rmaListRv = view(R.id.rmaListRv);
        newRmaButton = view(R.id.newRmaButton);
        // A RecyclerView lays out nothing without a layout manager, so one is set here once.
        rmaListRv.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public RmaListResponseData getData() {
        return mData;
    }

    public void setData(RmaListResponseData data) {
        mData = data;
        invalidateAll();
    }

    public CustomerRmaPanelHandler getHandler() {
        return mHandler;
    }

    public void setHandler(CustomerRmaPanelHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    public void setIsSeller(boolean isSeller) {
        mIsSeller = isSeller;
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
        // The button shows only to customers and only once a handler exists, so a seller never
        // sees it.
        show(newRmaButton, !mIsSeller && mHandler != null);
        // With no handler the listener is cleared, so a tap before setHandler does nothing.
        newRmaButton.setOnClickListener(mHandler == null ? null : v -> mHandler.onClickNewRma());
    }
}
