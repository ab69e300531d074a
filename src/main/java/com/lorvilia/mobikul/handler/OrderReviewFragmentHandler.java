/*
 * Runs payment from the order review screen. startPayment picks a flow from the fragment's
 * selected payment method: it either opens a provider activity or saves the order straight away.
 * Providers report back through the PaymentCallback methods, and a successful result starts the
 * save-order request with the provider's response. Both save-order paths pass this handler to
 * SaveOrderSubscriber. onPaymentResponse then opens the order-placed screen with whatever
 * saveOrderResponse holds at that moment.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.OrderPlacedActivity;
import com.lorvilia.mobikul.activity.RazorPayActivity;
import com.lorvilia.mobikul.activity.StripeCardPaymentActivity;
import com.lorvilia.mobikul.activity.UPIPayActivity;
import com.lorvilia.mobikul.activity.WebPaymentActivity;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.controller.SaveOrderSubscriber;
import com.lorvilia.mobikul.fragment.OrderReviewFragment;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.payment.core.PaymentCallback;
import com.lorvilia.payment.core.PaymentResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the fragment it serves, so every call needs that fragment attached; getContext() and
 * getActivity() are used throughout.
 */
public class OrderReviewFragmentHandler implements PaymentCallback {

    public final OrderReviewFragment fragment;
    /**
     * Handed to the Razorpay and UPI activities as a Parcelable extra.
     */
    public OrderReviewRequestData orderReviewRequestData;
    /**
     * Not assigned anywhere in this class; onPaymentResponse forwards its current value, even if
     * that is null.
     */
    public SaveOrderResponse saveOrderResponse;

    public OrderReviewFragmentHandler(OrderReviewFragment fragment, OrderReviewRequestData orderReviewRequestData) {
        this.fragment = fragment;
        this.orderReviewRequestData = orderReviewRequestData;
    }

    /* Called when payment is done.... */
    @Override
    public void onPaymentResult(PaymentResult result) {
        result.toString();
        // status order: 0 failed, 1 success, 2 pending or submitted
        int ordinal = result.status.ordinal();
        // Ordinal 0 shows "Failed", 1 shows "Success" and saves the order, and 2 shows the pending
        // toast. Any other ordinal does nothing.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    showToast("Pending | Submitted");
                }
            } else {
                // Only this branch shows a progress dialog before saving; the direct save in
                // startPayment shows none.
                showToast("Success");
                /* SaveOrder API CALL */
                ActivityUtils.showProgressDialog(fragment.getContext());

                // The provider's response is sent as the last argument. The result is observed on
                // the main thread so the subscriber can update the UI. When SessionPrefs.isLoggedIn(...) is true, an
                // empty string is sent in place of the FirebaseInstanceId value.
                ActivityUtils.saveOrder(SessionPrefs.getStoreId(fragment.getContext()), SessionPrefs.getQuoteId(fragment.getContext()), SessionPrefs.getCustomerToken(fragment.getContext()), SessionPrefs.isLoggedIn(fragment.getContext()) ? "" : FirebaseInstanceId.getInstance().getToken(), false, "", "", result.response)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SaveOrderSubscriber(OrderReviewFragmentHandler.this, fragment.getContext()));
            }
        } else {
            showToast("Failed");
        }
    }


    /**
     * Only a toast is shown; no order is saved and nothing is retried.
     */
    @Override
    public void onPaymentCancelled() {
        showToast("Cancelled by user");
    }

    /**
     * Web, Stripe, Razorpay and UPI each open their own activity. Any other method saves the order
     * at once with an empty payment response, handled by SaveOrderSubscriber. The cast requires
     * the fragment to be hosted by CheckoutActivity, or it throws ClassCastException.
     */
    public void startPayment() {

        // The method string is compared with equals, so a null selectedPaymentMethod throws
        // NullPointerException before any branch runs.
        if (fragment.selectedPaymentMethod.equals(ApiConstants.WEB_PAYMENT_METHOD)) {
            // Only the web flow uses startActivityForResult with REQUEST_PAYMENT, so its outcome
            // returns to CheckoutActivity. The other provider activities are started without
            // asking for a result.
            Intent intent = new Intent(fragment.getContext(), WebPaymentActivity.class);
            ((CheckoutActivity) fragment.getActivity()).startActivityForResult(intent, ApiConstants.REQUEST_PAYMENT);
        } else if (fragment.selectedPaymentMethod.equals(ApiConstants.STRIPE_PAYMENT_METHOD)) {
            Intent intent = new Intent(fragment.getContext(), StripeCardPaymentActivity.class);
            ((CheckoutActivity) fragment.getActivity()).startActivity(intent);

        } else if (fragment.selectedPaymentMethod.equals(ApiConstants.RAZORPAY_PAYMENT_METHOD)) {
            // Razorpay and UPI both receive the review request under the key
            // "mOrderReviewRequestData"; the receiving activity has to read that same key.
            Bundle bundle = new Bundle();
            bundle.putParcelable("mOrderReviewRequestData", orderReviewRequestData);
            Intent intent = new Intent(fragment.getContext(), RazorPayActivity.class);
            intent.putExtras(bundle);
            ((CheckoutActivity) fragment.getActivity()).startActivity(intent);

        } else if (fragment.selectedPaymentMethod.equals(ApiConstants.UPI_PAYMENT_METHOD)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("mOrderReviewRequestData", orderReviewRequestData);
            Intent intent = new Intent(fragment.getContext(), UPIPayActivity.class);
            intent.putExtras(bundle);
            ((CheckoutActivity) fragment.getActivity()).startActivity(intent);
        } else {


            /* SaveOrder API CALL */
            ActivityUtils.saveOrder(SessionPrefs.getStoreId(fragment.getContext()), SessionPrefs.getQuoteId(fragment.getContext()), SessionPrefs.getCustomerToken(fragment.getContext()), SessionPrefs.isLoggedIn(fragment.getContext()) ? "" : FirebaseInstanceId.getInstance().getToken(), false, "", "", "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SaveOrderSubscriber(OrderReviewFragmentHandler.this, fragment.getContext()));
        }
    }

    /**
     * Starts OrderPlacedActivity from the fragment, passing the save response under the extra
     * "saveOrderResponse".
     */
    public void onPaymentResponse() {
        Intent intent = new Intent(fragment.getContext(), OrderPlacedActivity.class);
        intent.putExtra("saveOrderResponse", saveOrderResponse);
        this.fragment.startActivity(intent);
    }


    /**
     * Uses LENGTH_LONG and the fragment's context, so it is only meaningful while the fragment is
     * attached.
     */
    public final void showToast(String message) {
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG).show();
    }


}
