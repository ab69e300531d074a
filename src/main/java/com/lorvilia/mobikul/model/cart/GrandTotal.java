/*
 * Parcelable Gson model of the cart's grand total: a title, a display string, and the plain float
 * amount. writeToParcel writes title, value and unformatedValue, and the Parcel constructor reads
 * them back in that same order. Both must change together, or values shift into the wrong fields.
 * CREATOR is the hook Android uses to rebuild a GrandTotal from a Parcel.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GrandTotal implements Parcelable {
    public static final Creator<GrandTotal> CREATOR = new Creator<GrandTotal>() {
        @Override
        public GrandTotal createFromParcel(Parcel in) {
            return new GrandTotal(in);
        }

        @Override
        public GrandTotal[] newArray(int size) {
            return new GrandTotal[size];
        }
    };
    /**
     * Numeric amount under the key "unformatedValue", kept next to the formatted value string.
     */
    @SerializedName("unformatedValue")
    public float unformatedValue;
    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;

    public GrandTotal(Parcel in) {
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
     * No file descriptors are written, so 0 is returned.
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
