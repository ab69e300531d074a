package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.databinding.ActivityGatewayPaymentBinding;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.payment.core.PaymentCallback;
import com.lorvilia.payment.core.PaymentResult;
import com.peldania.android.R;

/**
 * Stand-in for the checkout screen of a payment gateway (Razorpay, UPI, Stripe), none of which is
 * available to this build: it tells the customer so and answers unpaid, so the order review
 * shows the payment as failed and places no order.
 */
public abstract class GatewayPaymentActivity extends BaseActivity {

    /** The order review's payment handler, told of the outcome when this screen closes. */
    public static PaymentCallback paymentCallback;

    private boolean answered;

    protected abstract String gatewayName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGatewayPaymentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gateway_payment);
        binding.gatewayMessage.setText(getString(R.string.payment_unavailable, gatewayName()));
        binding.gatewayCloseButton.setOnClickListener(v -> finish());
        setTitle(gatewayName());
    }

    @Override
    public void finish() {
        if (!answered && paymentCallback != null) {
            answered = true;
            paymentCallback.onPaymentResult(new PaymentResult(PaymentResult.Status.FAILED, ""));
        }
        super.finish();
    }
}
