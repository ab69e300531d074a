/*
 * Looks up the credit-memo title and item list and holds a CreditMemoDetailsData and a
 * CreditMemoDetailsHandler. The list gets a vertical LinearLayoutManager. bind fills the title
 * from the handler's getTitle, not from the data object.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.CreditMemoDetailsHandler;
import com.lorvilia.mobikulmp.model.seller.CreditMemoDetailsData;
import com.peldania.android.R;

/** Binding of layout activity_credit_memo_details: the memo's heading and its items. */
public class ActivityCreditMemoDetailsBinding extends ShopBinding {

    public final TextView memoTitle;
    public final RecyclerView itemsRv;
    protected CreditMemoDetailsData mData;
    protected CreditMemoDetailsHandler mHandler;

    public ActivityCreditMemoDetailsBinding(View root) {
        super(root);
        memoTitle = view(R.id.memoTitle);
        itemsRv = view(R.id.itemsRv);
        itemsRv.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public CreditMemoDetailsData getData() {
        return mData;
    }

    public void setData(CreditMemoDetailsData data) {
        mData = data;
        invalidateAll();
    }

    public CreditMemoDetailsHandler getHandler() {
        return mHandler;
    }

    public void setHandler(CreditMemoDetailsHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    @Override
    protected void bind() {
        // With no handler the title is set to null, which a TextView shows as empty text. The
        // title is asked for again on every bind.
        memoTitle.setText(mHandler == null ? null : mHandler.getTitle());
    }
}
