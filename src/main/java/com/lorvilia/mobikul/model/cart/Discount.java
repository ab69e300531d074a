/*
 * Parcelable Gson model of the cart's discount line: a title, a display value, and the numeric
 * amount. writeToParcel and the Parcel constructor handle the fields in the same order: title,
 * value, then unformatedValue. Changing one order without the other puts values in the wrong
 * fields. CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Discount implements Parcelable {
    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel in) {
            return new Discount(in);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };
    /**
     * The numeric form of the amount, read from the key spelled "unformatedValue"; value holds the
     * display string.
     */
    @SerializedName("unformatedValue")
    public float unformatedValue;
    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;

    public Discount(Parcel in) {
        this.title = in.readString();
        this.value = in.readString();
        this.unformatedValue = in.readFloat();
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getUnformatedValue() {
        return this.unformatedValue;
    }

    public void setUnformatedValue(float unformatedValue) {
        this.unformatedValue = unformatedValue;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.value);
        dest.writeFloat(this.unformatedValue);
    }
}
