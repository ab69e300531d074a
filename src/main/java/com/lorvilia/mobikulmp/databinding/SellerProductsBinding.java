/*
 * Holds the views of the seller's product list screen and applies the loading flag and the page
 * callback to them. Each setter stores its value and calls invalidateAll, and bind() then reads
 * the stored fields, so bind() is where they reach the views. The list gets a vertical linear
 * layout as soon as the binding is built.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.ProductsPageCallback;
import com.lorvilia.mobikulmp.model.seller.SellerProductsListResponse;
import com.peldania.android.R;

/** Binding of layout activity_seller_products: name filter, products and the add button below. */
public class SellerProductsBinding extends ShopBinding {

    public final EditText nameFilterInput;
    public final ProgressBar loadingProgress;
    public final RecyclerView recyclerView;
    public final View bottomLayout;
    public final Button addProductButton;
    protected SellerProductsListResponse mData;
    protected ProductsPageCallback mHandler;
    protected boolean mLoading;

    public SellerProductsBinding(View root) {
        super(root);
        nameFilterInput = view(R.id.nameFilterInput);
        loadingProgress = view(R.id.loadingProgress);
        recyclerView = view(R.id.recyclerView);
        bottomLayout = view(R.id.bottomLayout);
        addProductButton = view(R.id.addProductButton);
        // Done once in the constructor, so rebinding never replaces the layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public SellerProductsListResponse getData() {
        return mData;
    }

    public void setData(SellerProductsListResponse data) {
        mData = data;
        invalidateAll();
    }

    public ProductsPageCallback getHandler() {
        return mHandler;
    }

    public void setHandler(ProductsPageCallback handler) {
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
        // With no handler both listeners are set to null, so the button and the filter input do
        // nothing until setHandler is called. The click lambda reads mHandler when it is clicked,
        // not when it is bound.
        addProductButton.setOnClickListener(mHandler == null ? null : v -> mHandler.onClickAddProduct());
        // Fires for every editor action id. The text is trimmed, so "  shoes " filters by "shoes"
        // and a blank input sends an empty string. Returning true marks the action as handled.
        nameFilterInput.setOnEditorActionListener(mHandler == null ? null : (v, actionId, event) -> {
            mHandler.onFilterByName(v.getText().toString().trim());
            return true;
        });
    }
}
