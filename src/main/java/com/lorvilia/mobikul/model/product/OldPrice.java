/*
 * Carries one float amount filled by Gson from the amount key and passed through Android Parcels.
 * writeToParcel writes just that float and the Parcel constructor reads just that float, so the
 * two must change together if a field is added.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Old price of an option
 */
public class OldPrice implements Parcelable {

    public static final Creator<OldPrice> CREATOR = new Creator<OldPrice>() {
        @Override
        public OldPrice createFromParcel(Parcel in) {
            return new OldPrice(in);
        }

        @Override
        public OldPrice[] newArray(int size) {
            return new OldPrice[size];
        }
    };

    /**
     * A float, so a missing amount parses as 0.0.
     */
    @SerializedName("amount")
    public float amount;

    public OldPrice() {
    }

    protected OldPrice(Parcel in) {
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
