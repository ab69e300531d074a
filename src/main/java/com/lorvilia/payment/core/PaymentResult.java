package com.lorvilia.payment.core;

/**
 * Outcome of a payment: its status and the provider's reply (e.g. the payment id), which is sent
 * with the order.
 */
public class PaymentResult {

    public enum Status {
        FAILED,
        SUCCESS,
        PENDING
    }

    public final Status status;
    public final String response;

    public PaymentResult(Status status, String response) {
        this.status = status;
        this.response = response;
    }

    @Override
    public String toString() {
        return "PaymentResult{status=" + status + ", response=" + response + "}";
    }
}
