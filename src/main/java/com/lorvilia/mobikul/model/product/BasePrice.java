/*
 * Wraps a single float amount that Gson fills from the amount key and that Android can pass
 * through a Parcel. The Parcel constructor reads back exactly the one float that writeToParcel
 * writes, so adding a field means changing both in the same order.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Base price of an option
 */
public class BasePrice implements Parcelable {

    public static final Creator<BasePrice> CREATOR = new Creator<BasePrice>() {
        @Override
        public BasePrice createFromParcel(Parcel in) {
            return new BasePrice(in);
        }

        @Override
        public BasePrice[] newArray(int size) {
            return new BasePrice[size];
        }
    };

    /**
     * A float, so a missing amount parses as 0.0.
     */
    @SerializedName("amount")
    public float amount;

    public BasePrice() {
    }

    protected BasePrice(Parcel in) {
        amount = in.readFloat();
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(amount);
    }
}
