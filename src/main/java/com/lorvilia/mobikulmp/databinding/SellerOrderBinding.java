/*
 * Binds the seller order list screen to a SellerOrderListResponse, an OrderPageCallback and a
 * loading flag. bind hands the flag to show for the progress bar. It also makes the filter button
 * read the status spinner position and the three text filters at tap time and hand them to the
 * callback. The stored response is returned by getData, but bind does not read it.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.OrderPageCallback;
import com.lorvilia.mobikulmp.model.seller.SellerOrderListResponse;
import com.peldania.android.R;

/** Binding of layout activity_seller_order: the status, order and date filters and the orders. */
public class SellerOrderBinding extends ShopBinding {

    public final Spinner statusSpinner;
    public final EditText incrementIdInput;
    public final EditText fromDateInput;
    public final EditText toDateInput;
    public final Button filterButton;
    public final ProgressBar loadingProgress;
    public final RecyclerView recyclerView;
    protected SellerOrderListResponse mData;
    protected OrderPageCallback mHandler;
    protected boolean mLoading;

    public SellerOrderBinding(View root) {
        super(root);
        statusSpinner = view(R.id.statusSpinner);
        incrementIdInput = view(R.id.incrementIdInput);
        fromDateInput = view(R.id.fromDateInput);
        toDateInput = view(R.id.toDateInput);
        filterButton = view(R.id.filterButton);
        loadingProgress = view(R.id.loadingProgress);
        recyclerView = view(R.id.recyclerView);
    }

    public SellerOrderListResponse getData() {
        return mData;
    }

    public void setData(SellerOrderListResponse data) {
        mData = data;
        invalidateAll();
    }

    public OrderPageCallback getHandler() {
        return mHandler;
    }

    public void setHandler(OrderPageCallback handler) {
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
        // The status is sent as the spinner's position, not its label; with nothing selected it is
        // AdapterView.INVALID_POSITION (-1). Example: third status chosen, order field "
        // 100000123 ", empty dates gives onClickFilter(2, "100000123", "", ""). A null handler
        // removes the listener.
        filterButton.setOnClickListener(mHandler == null ? null : v -> mHandler.onClickFilter(
                statusSpinner.getSelectedItemPosition(), incrementIdInput.getText().toString().trim(),
                fromDateInput.getText().toString().trim(), toDateInput.getText().toString().trim()));
    }
}
