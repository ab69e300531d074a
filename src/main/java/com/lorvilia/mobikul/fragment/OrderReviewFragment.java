/*
 * Shows the checkout's final summary and starts payment. onCreateView reads the request data and
 * the payment method from the arguments and builds an OrderReviewFragmentHandler from the data. It
 * registers that handler as GatewayPaymentActivity's static paymentCallback and renders the items
 * and grand total as plain text through summary(). The place-order button then calls the handler's
 * startPayment.
 */
package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.activity.GatewayPaymentActivity;
import com.lorvilia.mobikul.databinding.FragmentOrderReviewBinding;
import com.lorvilia.mobikul.handler.OrderReviewFragmentHandler;
import com.lorvilia.mobikul.model.checkout.OrderReviewData;
import com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;
import com.peldania.android.R;

/**
 * The last checkout step: the order's items and total, and "Place order", which pays with the
 * chosen method (argument "selectedPaymentMethod") through {@link OrderReviewFragmentHandler}.
 * The handler also hears the gateways' outcome.
 */
public class OrderReviewFragment extends Fragment {

    /**
     * Filled from the arguments in onCreateView; it stays empty when the argument is absent,
     * because of the default given at the read.
     */
    public String selectedPaymentMethod = "";
    public OrderReviewRequestData orderReviewRequestData;
    public OrderReviewFragmentHandler handler;

    public static OrderReviewFragment newInstance(OrderReviewRequestData data, String selectedPaymentMethod) {
        OrderReviewFragment fragment = new OrderReviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("orderReviewRequestData", data);
        args.putString("selectedPaymentMethod", selectedPaymentMethod);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        orderReviewRequestData = requireArguments().getParcelable("orderReviewRequestData");
        selectedPaymentMethod = requireArguments().getString("selectedPaymentMethod", "");
        handler = new OrderReviewFragmentHandler(this, orderReviewRequestData);
        // The callback is a static field, so the most recently created view owns it: each run of
        // onCreateView replaces the earlier handler.
        GatewayPaymentActivity.paymentCallback = handler;
        FragmentOrderReviewBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_review, container, false);
        binding.orderSummary.setText(summary(orderReviewRequestData == null ? null : orderReviewRequestData.orderReviewData));
        binding.placeOrderButton.setOnClickListener(v -> handler.startPayment());
        return binding.getRoot();
    }

    /**
     * Each item becomes "name  xqty" on its own line, followed by a blank line and "title: value"
     * for the grand total. For items A with qty 1 and B with qty 3, the text is "A  x1", "B  x3",
     * an empty line, then the total line. A null item list or total is skipped, and null data
     * gives an empty string.
     */
    private static String summary(OrderReviewData data) {
        StringBuilder text = new StringBuilder();
        if (data != null) {
            if (data.items != null) {
                for (OrderReviewItemProduct item : data.items) {
                    text.append(item.getProductName()).append("  x").append(item.getQty()).append('\n');
                }
            }
            if (data.grandTotal != null) {
                text.append('\n').append(data.grandTotal.getTitle()).append(": ").append(data.grandTotal.getValue());
            }
        }
        return text.toString();
    }
}
