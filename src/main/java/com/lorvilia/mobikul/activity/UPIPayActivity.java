package com.lorvilia.mobikul.activity;

/** UPI payment for the order review (extra "mOrderReviewRequestData"); see {@link GatewayPaymentActivity}: the payment answers unpaid. */
public class UPIPayActivity extends GatewayPaymentActivity {

    @Override
    protected String gatewayName() {
        return "UPI";
    }
}
