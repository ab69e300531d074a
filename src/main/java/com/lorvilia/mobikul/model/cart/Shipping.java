/*
 * Parcelable Gson model of the cart's shipping line: a title, a display value string, and the
 * float amount. The Parcel constructor must read title, value and unformatedValue in the same
 * order that writeToParcel writes them; otherwise the fields swap on the way back. CREATOR is what
 * Android uses to turn the Parcel back into a Shipping object.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Shipping implements Parcelable {
    public static final Creator<Shipping> CREATOR = new Creator<Shipping>() {
        @Override
        public Shipping createFromParcel(Parcel in) {
            return new Shipping(in);
        }

        @Override
        public Shipping[] newArray(int size) {
            return new Shipping[size];
        }
    };
    /**
     * The float amount from the key "unformatedValue"; value carries the same amount as display
     * text.
     */
    @SerializedName("unformatedValue")
    public float unformatedValue;
    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;

    public Shipping(Parcel in) {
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
     * Always 0, since nothing special such as a file descriptor is written.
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
