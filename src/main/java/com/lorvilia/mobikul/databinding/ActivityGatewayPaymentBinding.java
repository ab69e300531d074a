/*
 * Holds the message and close button of the payment gateway screen, found by id. It has no
 * variables, so nothing here sets the text or the click handling.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout activity_gateway_payment, written by hand: its views by id.
 */
public class ActivityGatewayPaymentBinding extends ShopBinding {

    public final TextView gatewayMessage;
    public final Button gatewayCloseButton;

    public ActivityGatewayPaymentBinding(View root) {
        super(root);
        gatewayMessage = view(R.id.gateway_message);
        gatewayCloseButton = view(R.id.gateway_close_button);
    }

    @Override
    protected void bind() {
    }
}
