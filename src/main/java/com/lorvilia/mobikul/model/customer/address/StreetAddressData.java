/*
 * Backs one street line as an observable text value with its own validity flag, which starts true.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.lorvilia.mobikul.BR;

import androidx.databinding.BaseObservable;

public class StreetAddressData extends BaseObservable {

    public String streetValue;

    public boolean streetValidated = true;

    public StreetAddressData(String streetValue) {
        this.streetValue = streetValue;
    }

    public String getStreetValue() {
        return streetValue;
    }

    public boolean isStreetValidated() {
        return streetValidated;
    }

    public void setStreetValidated(boolean streetValidated) {
        this.streetValidated = streetValidated;
        notifyPropertyChanged(BR.streetValidated);
    }

    /**
     * Unlike setStreetValidated, this setter sends no change notification, so bound views see the
     * new text only when they re-read it.
     */
    public void setStreetValue(String streetValue) {
        this.streetValue = streetValue;
    }

}
