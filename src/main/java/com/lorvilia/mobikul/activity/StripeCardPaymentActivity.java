package com.lorvilia.mobikul.activity;

/** Stripe card payment for the order review; see {@link GatewayPaymentActivity}: the payment answers unpaid. */
public class StripeCardPaymentActivity extends GatewayPaymentActivity {

    @Override
    protected String gatewayName() {
        return "Stripe";
    }
}
