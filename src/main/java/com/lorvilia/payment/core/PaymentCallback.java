package com.lorvilia.payment.core;

/**
 * Receives the outcome of a payment made in a provider's screen (Razorpay, UPI).
 */
public interface PaymentCallback {

    void onPaymentResult(PaymentResult result);

    void onPaymentCancelled();
}
