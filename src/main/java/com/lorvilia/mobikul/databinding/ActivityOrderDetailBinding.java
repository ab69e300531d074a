/*
 * Binds the order detail screen to the order data, a handler and six optional total lines. Each
 * setter stores its value and calls invalidateAll. bind writes the order summary, shows each total
 * only when it is set, and shows the track button only when a handler exists. The items list gets
 * a vertical layout manager in the constructor; its adapter, the status text and the cancel button
 * are not filled here.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.OrderDetailActivityHandler;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;
import com.lorvilia.mobikul.model.customer.order.TotalItem;

/** Binding of layout activity_order_detail: the order, its items, its totals and its actions. */
public class ActivityOrderDetailBinding extends ShopBinding {

    public final TextView statusTv;
    public final TextView orderInfo;
    public final ImageView deliveryBoyImage;
    public final RecyclerView itemsRv;
    public final TextView subtotalText, shippingText, discountText, taxText, grandTotalText, baseGrandTotalText;
    public final Button trackOrder;
    public final Button cancelOrder;
    public final ProgressBar loadingView;
    protected OrderDetailResponseData mData;
    protected OrderDetailActivityHandler mHandler;
    /**
     * Each total is independent and null hides its line, so an order without, say, a discount
     * shows no discount line.
     */
    protected TotalItem mSubtotal, mShipping, mDiscount, mTax, mGrandTotal, mBaseGrandTotal;

    public ActivityOrderDetailBinding(View root) {
        super(root);
        statusTv = view(R.id.statusTv);
        orderInfo = view(R.id.orderInfo);
        deliveryBoyImage = view(R.id.deliveryBoyImage);
        itemsRv = view(R.id.itemsRv);
        subtotalText = view(R.id.subtotalText);
        shippingText = view(R.id.shippingText);
        discountText = view(R.id.discountText);
        taxText = view(R.id.taxText);
        grandTotalText = view(R.id.grandTotalText);
        baseGrandTotalText = view(R.id.baseGrandTotalText);
        trackOrder = view(R.id.trackOrder);
        cancelOrder = view(R.id.cancelOrder);
        loadingView = view(R.id.loadingView);
        itemsRv.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public OrderDetailResponseData getData() {
        return mData;
    }

    /**
     * Unlike the form bindings, this setter does not hand the data to observe; it only stores it
     * and asks for a rebind.
     */
    public void setData(OrderDetailResponseData data) {
        mData = data;
        invalidateAll();
    }

    public OrderDetailActivityHandler getHandler() {
        return mHandler;
    }

    public void setHandler(OrderDetailActivityHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    public void setSubtotal(TotalItem total) {
        mSubtotal = total;
        invalidateAll();
    }

    public void setShipping(TotalItem total) {
        mShipping = total;
        invalidateAll();
    }

    public void setDiscount(TotalItem total) {
        mDiscount = total;
        invalidateAll();
    }

    public void setTax(TotalItem total) {
        mTax = total;
        invalidateAll();
    }

    public void setGrandTotal(TotalItem total) {
        mGrandTotal = total;
        invalidateAll();
    }

    public void setBaseGrandTotal(TotalItem total) {
        mBaseGrandTotal = total;
        invalidateAll();
    }

    /**
     * For a null total, hides the view and clears its text. Otherwise it writes the label and
     * value: for example, label Subtotal and value $10.00 give Subtotal: $10.00.
     */
    private static void showTotal(TextView view, TotalItem total) {
        show(view, total != null);
        view.setText(total == null ? null : total.getLabel() + ": " + total.getFormattedValue());
    }

    @Override
    protected void bind() {
        // With no data, the summary text and delivery image keep whatever they showed, while the
        // totals and track button below still update.
        if (mData != null) {
            // Name, email and payment method go on three lines; a null field prints as the word
            // null through string concatenation.
            orderInfo.setText(mData.name + "\n" + mData.email + "\n" + mData.paymentMethod);
            show(deliveryBoyImage, mData.isEligibleForDeliveryBoy());
        }
        showTotal(subtotalText, mSubtotal);
        showTotal(shippingText, mShipping);
        showTotal(discountText, mDiscount);
        showTotal(taxText, mTax);
        showTotal(grandTotalText, mGrandTotal);
        showTotal(baseGrandTotalText, mBaseGrandTotal);
        show(trackOrder, mHandler != null);
        trackOrder.setOnClickListener(mHandler == null ? null : v -> mHandler.showTimeline());
    }
}
