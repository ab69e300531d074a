/*
 * Holds the message and continue-shopping button of the order placed screen, found by id. bind is
 * empty, so neither the message text nor the button's click handling is set here.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout activity_order_placed, written by hand: its views by id.
 */
public class ActivityOrderPlacedBinding extends ShopBinding {

    public final TextView orderPlacedMessage;
    public final Button continueShoppingButton;

    public ActivityOrderPlacedBinding(View root) {
        super(root);
        orderPlacedMessage = view(R.id.order_placed_message);
        continueShoppingButton = view(R.id.continue_shopping_button);
    }

    @Override
    protected void bind() {
    }
}
