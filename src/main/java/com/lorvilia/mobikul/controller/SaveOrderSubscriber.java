/*
 * Handles one saveOrder reply and hides the progress dialog in every case. A successful reply
 * clears the cart state and is handed to OrderReviewFragmentHandler. A failed reply or an error
 * only shows a toast.
 */
package com.lorvilia.mobikul.controller;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.OrderReviewFragmentHandler;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the reply of saveOrder at order review: a placed order empties the cart and opens the
 * order-placed screen; otherwise the server's message shows.
 */
public class SaveOrderSubscriber implements Observer<SaveOrderResponse> {

    private final OrderReviewFragmentHandler handler;
    private final Context context;

    public SaveOrderSubscriber(OrderReviewFragmentHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SaveOrderResponse response) {
        ActivityUtils.hideProgressDialog(context);
        if (response.isSuccess()) {
            // The quote id and the stored cartCount both go to 0, because the placed order now
            // holds that cart.
            SessionPrefs.setQuoteId(context, 0);
            SessionPrefs.getEditor(context, SessionPrefs.CUSTOMER_PREFERENCE).putInt("cartCount", 0).apply();
            // The field is filled before the call, so the reply is already on the handler when
            // onPaymentResponse runs.
            handler.saveOrderResponse = response;
            handler.onPaymentResponse();
        } else {
            ActivityUtils.showToast(context, response.getMessage(), Toast.LENGTH_LONG, 0);
        }
    }

    @Override
    public void onError(Throwable e) {
        ActivityUtils.hideProgressDialog(context);
        // The error's own message is not shown; the user sees the generic try-again text.
        ActivityUtils.showToast(context, context.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
    }

    @Override
    public void onComplete() {
    }
}
