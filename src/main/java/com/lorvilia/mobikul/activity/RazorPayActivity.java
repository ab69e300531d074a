package com.lorvilia.mobikul.activity;

/** Razorpay checkout for the order review (extra "mOrderReviewRequestData"); see {@link GatewayPaymentActivity}: the payment answers unpaid. */
public class RazorPayActivity extends GatewayPaymentActivity {

    @Override
    protected String gatewayName() {
        return "Razorpay";
    }
}
