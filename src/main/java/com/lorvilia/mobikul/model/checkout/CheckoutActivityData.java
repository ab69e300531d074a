/*
 * Observable holder of four flags for the checkout screen's data binding. Each setter stores its
 * value and then calls notifyPropertyChanged with the matching generated BR id. That makes bound
 * views read the @Bindable getter again. All four flags start as false.
 */
package com.lorvilia.mobikul.model.checkout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lorvilia.mobikul.BR;

/**
 * State of the checkout screen's step headers: which steps can be tapped to go back to, and
 * whether the customer is in India (which changes the address form).
 */
public class CheckoutActivityData extends BaseObservable {

    /**
     * The fields are private, so changes reach the views only through the setters below.
     */
    private boolean india;
    private boolean shippingMethodClickable;
    private boolean paymentMethodClickable;
    private boolean orderReviewClickable;

    @Bindable
    public boolean isIndia() {
        return india;
    }

    /**
     * The notification fires on every call, even when the value is unchanged.
     */
    public void setIndia(boolean india) {
        this.india = india;
        notifyPropertyChanged(BR.india);
    }

    @Bindable
    public boolean isShippingMethodClickable() {
        return shippingMethodClickable;
    }

    public void setShippingMethodClickable(boolean shippingMethodClickable) {
        this.shippingMethodClickable = shippingMethodClickable;
        notifyPropertyChanged(BR.shippingMethodClickable);
    }

    @Bindable
    public boolean isPaymentMethodClickable() {
        return paymentMethodClickable;
    }

    public void setPaymentMethodClickable(boolean paymentMethodClickable) {
        this.paymentMethodClickable = paymentMethodClickable;
        notifyPropertyChanged(BR.paymentMethodClickable);
    }

    @Bindable
    public boolean isOrderReviewClickable() {
        return orderReviewClickable;
    }

    public void setOrderReviewClickable(boolean orderReviewClickable) {
        this.orderReviewClickable = orderReviewClickable;
        notifyPropertyChanged(BR.orderReviewClickable);
    }
}
