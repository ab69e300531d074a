/*
 * Binds the seller transactions screen: a search field, two date fields, a progress bar and a
 * transactions list with a vertical LinearLayoutManager. bind hands the loading flag to show. It
 * installs one shared editor-action listener on all three fields, so finishing input in any of
 * them runs the same search with all three trimmed values.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.activity.SellerTransactionsListActivity;
import com.lorvilia.mobikulmp.handler.SellerTransactionListHandler;
import com.lorvilia.mobikulmp.model.seller.SellerTransactionListData;
import com.peldania.android.R;

/** Binding of layout activity_seller_transactions: the search and date fields and the transactions. */
public class ActivitySellerTransactionsBinding extends ShopBinding {

    public final EditText searchInput;
    public final EditText fromDateInput;
    public final EditText toDateInput;
    public final ProgressBar loadingProgress;
    public final RecyclerView transactionsRecyclerView;
    protected SellerTransactionListData mData;
    protected SellerTransactionListHandler mHandler;
    protected boolean mLoading;

    public ActivitySellerTransactionsBinding(View root) {
        super(root);
        searchInput = view(R.id.searchInput);
        fromDateInput = view(R.id.fromDateInput);
        toDateInput = view(R.id.toDateInput);
        loadingProgress = view(R.id.loadingProgress);
        transactionsRecyclerView = view(R.id.transactionsRecyclerView);
        transactionsRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public SellerTransactionListData getData() {
        return mData;
    }

    public void setData(SellerTransactionListData data) {
        mData = data;
        invalidateAll();
    }

    public SellerTransactionListHandler getHandler() {
        return mHandler;
    }

    public void setHandler(SellerTransactionListHandler handler) {
        mHandler = handler;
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
        // One listener object serves all three fields. It reads every field when triggered, not
        // just the one that fired; a null handler clears it on all three.
        android.widget.TextView.OnEditorActionListener search = mHandler == null ? null : (v, actionId, event) -> {
            // The context of getRoot() is cast to SellerTransactionsListActivity, so this works
            // only while that context is that activity. Otherwise the first editor action throws
            // ClassCastException.
            mHandler.onSearch((SellerTransactionsListActivity) getRoot().getContext(), searchInput.getText().toString().trim(),
                    fromDateInput.getText().toString().trim(), toDateInput.getText().toString().trim());
            // Returning true marks the editor action as handled.
            return true;
        };
        searchInput.setOnEditorActionListener(search);
        fromDateInput.setOnEditorActionListener(search);
        toDateInput.setOnEditorActionListener(search);
    }
}
