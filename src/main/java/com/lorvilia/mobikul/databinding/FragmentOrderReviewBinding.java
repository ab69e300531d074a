/*
 * Exposes the order review screen's summary text and place-order button, looked up by id once in
 * the constructor. bind() is empty since the class stores no data.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout fragment_order_review, written by hand: its views by id.
 */
public class FragmentOrderReviewBinding extends ShopBinding {

    public final TextView orderSummary;
    public final Button placeOrderButton;

    public FragmentOrderReviewBinding(View root) {
        super(root);
        orderSummary = view(R.id.order_summary);
        placeOrderButton = view(R.id.place_order_button);
    }

    @Override
    protected void bind() {
    }
}
